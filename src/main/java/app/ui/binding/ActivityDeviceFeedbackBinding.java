/*
 * Wraps the inflated device feedback layout so callers reach its title bar, phone and question
 * inputs and submit control through typed fields. Either inflate method builds the view tree and
 * hands its root to bind, which finds every required child and then constructs the binding or
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for the device feedback screen (activity_device_feedback): a title bar, the phone and
 * question inputs and the submit button, under a LinearLayout root.
 */
public final class ActivityDeviceFeedbackBinding implements ViewBinding {
    /**
     * Nested binding over the included header, built by ItemTitleBarBinding.bind rather than a
     * plain lookup.
     */
    public final ItemTitleBarBinding includeTitle;

    public final EditText phoneInput;

    public final EditText questionInput;

    public final LinearLayout root;

    public final TextView submitButton;

    /**
     * No null checks happen here, so only bind ensures that each reference exists.
     */
    public ActivityDeviceFeedbackBinding(LinearLayout root, ItemTitleBarBinding includeTitle, EditText phoneInput, EditText questionInput, TextView submitButton) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.phoneInput = phoneInput;
        this.questionInput = questionInput;
        this.submitButton = submitButton;
    }

    /**
     * Lookups run in a fixed order, and missingId is set before each one, so the exception names
     * the first absent view.
     */
    public static ActivityDeviceFeedbackBinding bind(View view) {
        int missingId = R.id.header;
        View titleView = view.findViewById(R.id.header);
        if(titleView != null) {
            // Any exception from the nested bind leaves this method before the remaining lookups
            // run.
            ItemTitleBarBinding includeTitle = ItemTitleBarBinding.bind(titleView);
            missingId = R.id.phone_input;
            EditText phoneInput = view.findViewById(R.id.phone_input);
            if(phoneInput != null) {
                missingId = R.id.question_input;
                EditText questionInput = view.findViewById(R.id.question_input);
                if(questionInput != null) {
                    missingId = R.id.submit_button;
                    TextView submitButton = view.findViewById(R.id.submit_button);
                    if(submitButton != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return new ActivityDeviceFeedbackBinding(((LinearLayout)view), includeTitle, phoneInput, questionInput, submitButton);
                    }
                }
            }
        }

        // For example, if only question_input is absent, missingId holds R.id.question_input, and
        // getResourceName turns it into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ActivityDeviceFeedbackBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent LayoutParams until it is added somewhere.
        return ActivityDeviceFeedbackBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ActivityDeviceFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
        // parent while still returning the layout root that bind casts.
        View view = inflater.inflate(R.layout.activity_device_feedback, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityDeviceFeedbackBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
