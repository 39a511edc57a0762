/*
 * Shows a centered popup that lists cancel reasons from the DictResponse list passed in, lets the
 * user pick one, and reports the chosen label on submit. onCreate binds the list to a
 * DictListAdapter whose item clicks go to selectItem, which marks the tapped entry as the only
 * selected one and remembers its label in labelValue. The submit button dismisses the popup and
 * then hands labelValue to the OnSelectListener; the back button only dismisses. The field holds
 * the caller's own list object, so the select flags set here remain on those DictResponse items
 * after the popup closes.
 */
package com.melsafen.yl.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DictResponse;
import com.lxj.xpopup.core.CenterPopupView;

import app.adapter.DictListAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderPopup extends CenterPopupView {
    private String[] labels ={"不想要了","服务选错了","地址选错了","服务时间选错了","无理由"};
    private String[] titleValues = {"1","2","3","4","7"};
    private List<DictResponse> responseList = new ArrayList<>();
    /**
     * Label of the last tapped item; it stays null until an item is tapped, so submitting before
     * any selection passes null to onSelect.
     */
    private String labelValue;

    private OnSelectListener selectListener;

    public CancelOrderPopup(Context context,List<DictResponse> data, OnSelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
        this.responseList = data;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cancel_order;
    }

    /**
     * Single-choice selection: the loop visits every item so all other select flags are cleared.
     * For example, tapping position 2 in a list of 4 leaves only item 2 true. All rows are then
     * redrawn so the previous choice is shown as unselected.
     */
    private void selectItem(DictListAdapter dictListAdapter, View view, int position) {
        for(int i=0;i<responseList.size();i++){
            if(i==position){
                labelValue = responseList.get(position).label;
                responseList.get(i).select = true;
            }else{
                responseList.get(i).select = false;
            }
        }
        dictListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        // If popupInfo.maxWidth is 0, the width is 0.9 of XPopupUtils.getAppWidth(...), truncated to int; for example, 1080
        // gives 972. Any other value is used as is.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * 0.9f) : popupInfo.maxWidth;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.cancel_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the listener acts while the
                // popup is already closing.
                dismiss();
                selectListener.onSelect(labelValue);
            }
        });

        RecyclerView dictList = findViewById(R.id.list);
        // The adapter is built over the same responseList that selectItem changes, which is why
        // notifyDataSetChanged alone is enough to refresh it.
        DictListAdapter dictListAdapter = new DictListAdapter(getContext(),responseList);
        dictListAdapter.setItemClickListener((view, position) -> selectItem(dictListAdapter, view, position));
        dictList.setAdapter(dictListAdapter);
        dictList.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    public CancelOrderPopup setOnSelectListener(OnSelectListener listener){
        selectListener= listener;
        return this;
    }
    public interface OnSelectListener{
        void onSelect(String text);
    }
}
