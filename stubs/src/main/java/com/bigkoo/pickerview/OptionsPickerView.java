// Stand-in for Android-PickerView 3.x's com.bigkoo.pickerview.OptionsPickerView (PickerView is not
// served): a dialog with a title, three plain lists in place of the wheels, and a confirm button
// that reports the chosen positions. Picking in a list refills the lists to its right.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        Context context = builder.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            lists[i].setDivider(new ColorDrawable(builder.dividerColor));
            lists[i].setDividerHeight(1);
            lists[i].setOnItemClickListener((parent, view, position, id) -> select(column, position));
            columns.addView(lists[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density)));
        // Only a confirm button is added. Android-PickerView also offers a cancel button, whereas
        // here the dialog can only be left by pressing back, which reports nothing to the
        // listener.
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.BLUE);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
        root.addView(confirm);
        dialog.setContentView(root);
        fill(0, options1Items);
        select(0, 0);
        dialog.show();
    }

    /** Picks a position in one list, and starts the lists to its right at their first row. */
    private void select(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < 3; i++) {
            selected[i] = 0;
        }
        if (column == 0) {
            fill(1, options2Items == null || options2Items.size() <= selected[0] ? null : options2Items.get(selected[0]));
        }
        if (column <= 1) {
            List<List<T>> third = options3Items == null || options3Items.size() <= selected[0] ? null : options3Items.get(selected[0]);
            fill(2, third == null || third.size() <= selected[1] ? null : third.get(selected[1]));
        }
        lists[column].setItemChecked(position, true);
        ((ArrayAdapter<?>) lists[column].getAdapter()).notifyDataSetChanged();
    }

    private void fill(int column, List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        lists[column].setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(builder.contentTextSize);
                view.setTextColor(position == selected[column] ? builder.textColorCenter : Color.GRAY);
                return view;
            }
        });
        if (!texts.isEmpty()) {
            lists[column].setItemChecked(selected[column], true);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView<>(this);
        }
    }
}
