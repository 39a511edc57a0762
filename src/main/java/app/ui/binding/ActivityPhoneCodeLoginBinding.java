/*
 * Gives typed access to the phone-code login layout: a check box, two text inputs, a title bar
 * include, an image and several TextViews under a ConstraintLayout root. inflate builds the layout
 * and passes its root to bind, which finds each child by id in a fixed order. bind throws a
 * NullPointerException naming the first id not found, and builds the object only when all of them
 * are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityPhoneCodeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final ItemTitleBarBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textC;

  /**
   * The constructor copies its arguments into the final fields. textA through textD take the views
   * under R.id.tv_one, tv_three_05e6, tv_two_0614 and tv_two_one respectively, in the order bind
   * passes them.
   */
  public ActivityPhoneCodeLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText inputOne, @NonNull EditText inputTwo, @NonNull ItemTitleBarBinding header,
      @NonNull ImageView imageView, @NonNull TextView tvLabel, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textD, @NonNull TextView textC) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.header = header;
    this.imageView = imageView;
    this.textA = textA;
    this.textB = textB;
    this.textD = textD;
    this.textC = textC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind needs to search
    // and cast; addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_phone_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeLoginBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // A break leaves the block with id naming the failed lookup. For example, if R.id.et_five is
    // absent, the error names it without checking the header or any later view.
    missingId: {
      id = R.id.check_one;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_five;
      EditText inputOne = rootView.findViewById(id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.et_four;
      EditText inputTwo = rootView.findViewById(id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header include is turned into its own binding as soon as it is found, before the
      // remaining lookups run.
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.image_one_02af;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.tv_three_05e6;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.tv_two_0614;
      TextView textD = rootView.findViewById(id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.tv_two_one;
      TextView textC = rootView.findViewById(id);
      if (textC == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise a ClassCastException
      // follows, even though every lookup passed.
      return new ActivityPhoneCodeLoginBinding((ConstraintLayout) rootView, checkBox, inputOne, inputTwo,
          binding_header, imageView, tvLabel, textA, textB, textD, textC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
