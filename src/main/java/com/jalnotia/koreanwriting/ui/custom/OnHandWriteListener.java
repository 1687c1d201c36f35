/*
 * Callbacks for a handwriting round; HandWriteView calls onDone once a round ends.
 */
package com.jalnotia.koreanwriting.ui.custom;

public interface OnHandWriteListener {
    void onButtonClicked(int index);
    void onDone();
}
