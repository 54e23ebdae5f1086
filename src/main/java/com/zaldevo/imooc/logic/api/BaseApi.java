package com.zaldevo.imooc.logic.api;

import com.zaldevo.imooc.logic.service.BaseService;

/**
 * Base of the API classes; parseResult turns a reply into models as BaseService does.
 */
public class BaseApi extends BaseService {
}
