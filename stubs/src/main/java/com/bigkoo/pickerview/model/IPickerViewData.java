// Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.model.IPickerViewData (PickerView is
// not served): an item that gives the text its picker shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
