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

/**
 * Binds a ConstraintLayout-rooted form with a check box, two text inputs, an image and an included
 * header.
 */
public final class CheckBoxEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final EditText etFive;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final ItemTitleBarBinding header;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoOne;

  /**
   * Parameters are positional, and the TextViews and EditTexts share types, so a swapped pair
   * still compiles. No null checks happen here; bind guarantees that the references exist.
   */
  public CheckBoxEditBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkOne,
      @NonNull EditText etFive, @NonNull EditText etFour, @NonNull ItemTitleBarBinding header,
      @NonNull ImageView imageOne, @NonNull TextView tvLabel, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull TextView tvTwoOne) {
    this.rootView = rootView;
    this.checkOne = checkOne;
    this.etFive = etFive;
    this.etFour = etFour;
    this.header = header;
    this.imageOne = imageOne;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvTwoOne = tvTwoOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs.
    View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxEditBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was missing.
    missingId: {
      id = 2131296469;
      CheckBox checkOne = (CheckBox) rootView.findViewById(id);
      if (checkOne == null) {
        break missingId;
      }

      id = 2131296618;
      EditText etFive = (EditText) rootView.findViewById(id);
      if (etFive == null) {
        break missingId;
      }

      id = 2131296622;
      EditText etFour = (EditText) rootView.findViewById(id);
      if (etFour == null) {
        break missingId;
      }

      id = 2131296896;
      // The header is found as a plain View. Its type and its children are checked by
      // ItemTitleBarBinding.bind, which throws on its own first missing child.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = 2131296943;
      ImageView imageOne = (ImageView) rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297536;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = 2131297705;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131297766;
      TextView tvThree = (TextView) rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = 2131297812;
      TextView tvTwo = (TextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = 2131297813;
      TextView tvTwoOne = (TextView) rootView.findViewById(id);
      if (tvTwoOne == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CheckBoxEditBinding((ConstraintLayout) rootView, checkOne, etFive, etFour,
          binding_header, imageOne, tvLabel, tvOne, tvThree, tvTwo, tvTwoOne);
    }
    // Converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
