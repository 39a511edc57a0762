// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (XPopup is not served).
package com.lxj.xpopup.interfaces;

/** Called with the row that was tapped in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
