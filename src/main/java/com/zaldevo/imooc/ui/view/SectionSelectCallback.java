/*
 * Interface with one callback that receives an MCSectionModel as a final parameter.
 */
package com.zaldevo.imooc.ui.view;

import com.zaldevo.imooc.logic.model.MCSectionModel;

public interface SectionSelectCallback {
    public void onSectionSelected(final MCSectionModel model);
}
