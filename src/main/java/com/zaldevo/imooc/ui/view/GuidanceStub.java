/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zaldevo.imooc.ui.view;

class GuidanceStub { 
}
