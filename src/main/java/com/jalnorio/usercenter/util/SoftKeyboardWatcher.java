/*
 * Detects the soft keyboard by comparing the root view's height with the visible window frame on
 * every global layout pass. It registers itself with the view tree in the constructor. Listeners
 * are notified only when the shown state flips, so repeated layouts with the keyboard up send a
 * single onKeyboardShown.
 */
package com.jalnorio.usercenter.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final List listeners;
    private final View rootView;
    /**
     * Starting state; if it is true while the keyboard is already up, no onKeyboardShown is sent
     * for that keyboard.
     */
    private boolean keyboardShown;
    /**
     * Last height sent to listeners; it keeps that value after the keyboard hides.
     */
    private int keyboardHeight;

    public SoftKeyboardWatcher(View rootView) {
        this(rootView, false);
    }

    public SoftKeyboardWatcher(View rootView, boolean keyboardShown) {
        listeners = new LinkedList();
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardHidden() {
        Iterator iterator = listeners.iterator();
        do {
            if(!iterator.hasNext())
                break;
            SoftKeyboardListener listener = (SoftKeyboardListener)iterator.next();
            if(listener != null)
                listener.onKeyboardHidden();
        } while(true);
    }

    private void notifyKeyboardShown(int height) {
        keyboardHeight = height;
        Iterator iterator = listeners.iterator();
        do {
            if(!iterator.hasNext())
                break;
            SoftKeyboardListener listener = (SoftKeyboardListener)iterator.next();
            if(listener != null)
                listener.onKeyboardShown(height);
        } while(true);
    }

    public void addListener(SoftKeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // The root height minus the visible frame height; e.g. a 1920 root and a 1100 frame give
        // 820, so listeners receive 820.
        int oldHeight = rootView.getRootView().getHeight();
        int newHeight = rect.bottom - rect.top;
        // the keyboard counts as shown once the visible frame shrinks by more than 100px
        int keyboardHeight = oldHeight - newHeight;
        // A height of exactly 100 matches neither test, so the state stays as it was.
        if(!keyboardShown && keyboardHeight > 100) {
            keyboardShown = true;
            notifyKeyboardShown(keyboardHeight);
        } else
        if(keyboardShown && keyboardHeight < 100) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }
}
