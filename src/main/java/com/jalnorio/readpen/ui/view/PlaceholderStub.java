/*
 * An empty package-private class with only a no-argument constructor and no state.
 */
package com.jalnorio.readpen.ui.view;

class PlaceholderStub {

	PlaceholderStub() {
	}

}
