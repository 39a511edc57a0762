/*
 * Wraps the inflated activity_add_address layout and keeps its check box, four inputs, texts and
 * title bar in fields, so the screen needs no lookups of its own. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id in a fixed order, then either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The constructor
 * only stores what bind hands it, and the title bar arrives already wrapped in its own
 * ItemTitleBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for activity_add_address (AddAddressActivity). All eleven lookups must succeed, or bind
 * throws and no binding is created.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ItemTitleBarBinding bottomBinding;

  /**
   * Arguments arrive in bind's lookup order, and several fields take a view found under a
   * differently named id: phoneInput is the view at message1, and titleText is the one at
   * content_text.
   */
  public ActivityAddAddressBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox jobEdit,
      @NonNull EditText message1, @NonNull EditText message2, @NonNull EditText message3,
      @NonNull EditText message4, @NonNull ImageView icon, @NonNull RelativeLayout editLayout,
      @NonNull TextView tipText, @NonNull TextView contentText, @NonNull TextView infoText,
      @NonNull ItemTitleBarBinding toolbar) {
    this.rootView = rootView;
    checkBox = jobEdit;
    phoneInput = message1;
    emailInput = message2;
    nameInput = message3;
    codeInput = message4;
    avatarLayout = editLayout;
    titleText = contentText;
    subtitleText = infoText;
    bottomBinding = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Each lookup runs only when the one before it was found, and id is set just before it. When a
    // lookup returns null the block ends with id still naming that view: if everything up to
    // addItem is present but tip_text is absent, id is R.id.tip_text.
    missingId: {
      id = R.id.jobEdit;
      CheckBox jobEdit = rootView.findViewById(R.id.jobEdit);
      if (jobEdit != null) {
        id = R.id.message1;
        EditText message1 = rootView.findViewById(R.id.message1);
        if (message1 != null) {
          id = R.id.message2;
          EditText message2 = rootView.findViewById(R.id.message2);
          if (message2 != null) {
            id = R.id.message3;
            EditText message3 = rootView.findViewById(R.id.message3);
            if (message3 != null) {
              id = R.id.message4;
              EditText message4 = rootView.findViewById(R.id.message4);
              if (message4 != null) {
                id = R.id.bottom_layout;
                // The view under bottom_layout must be an ImageView, because the assignment casts
                // it; another view type there throws ClassCastException rather than the
                // missing-view error.
                ImageView icon = rootView.findViewById(R.id.bottom_layout);
                if (icon != null) {
                  id = R.id.addItem;
                  // The view found at addItem becomes the avatarLayout field.
                  RelativeLayout addItem = rootView.findViewById(R.id.addItem);
                  if (addItem != null) {
                    id = R.id.tip_text;
                    TextView tipText = rootView.findViewById(R.id.tip_text);
                    if (tipText != null) {
                      id = R.id.content_text;
                      TextView content = rootView.findViewById(R.id.content_text);
                      if (content != null) {
                        id = R.id.info_text;
                        TextView info = rootView.findViewById(R.id.info_text);
                        if (info != null) {
                          id = R.id.top_bar;
                          View topBar = rootView.findViewById(R.id.top_bar);
                          if (topBar != null) {
                            // The title bar is found as a plain View, and bottomBinding keeps the
                            // ItemTitleBarBinding made from it.
                            ItemTitleBarBinding binding_toolbar = ItemTitleBarBinding.bind(topBar);
                            // The root is cast to RelativeLayout, so bind accepts only a view tree
                            // whose top view is one.
                            return new ActivityAddAddressBinding((RelativeLayout) rootView, jobEdit, message1,
                                message2, message3, message4, icon, addItem, tipText, content, info, binding_toolbar);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup came back null; on success the method has already returned
      // from inside the nesting.
      break missingId;
    }
    // A missing message3 gives "Missing required view with ID: com.melsafen.yl:id/message3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and the
    // returned view is the layout's own root, which bind needs; returning the parent instead would
    // break the lookups and the cast.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes null
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
