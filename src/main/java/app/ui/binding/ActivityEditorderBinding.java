/*
 * Wraps an already inflated activity_editorder view tree and exposes selected children as final
 * fields. The root must be a RelativeLayout. inflate creates the tree and hands it to bind. bind
 * looks up each required id in a fixed order, builds an ItemInfoBinding for the info_head include,
 * and passes every result by position to the constructor. The fields are set once there and never
 * change, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityEditorderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.left_icon_02da; the id name does not match the field name.
   */
  @NonNull
  public final ImageView imageTop;

  /**
   * Filled from R.id.image_two_three, which bind reads as a TextView whatever the id suggests.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ItemInfoBinding header;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * rowOne is R.id.two_five; rowTwo is panel_layout, rowThree is two_six, rowFour is two_three,
   * rowFive is layout1 and rowSix is layout2.
   */
  @NonNull
  public final RelativeLayout rowOne;

  /**
   * imageBottom is the view with R.id.right_icon.
   */
  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final RelativeLayout rowTwo;

  /**
   * labelTwo is R.id.info and labelOne is two_one_seven; labelThree is text_content, and labelFour
   * to labelSeven come from two_one_three, two_one_two, two_two_one and two_two_two.
   */
  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final TextView labelSeven;

  /**
   * Arguments are matched purely by position in bind's lookup order. Every ImageView, TextView and
   * RelativeLayout parameter is interchangeable to the compiler, so reordering lookups or
   * parameters on only one side compiles and stores the wrong view.
   */
  public ActivityEditorderBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageTwoThree,
      @NonNull ItemInfoBinding infoHead, @NonNull ImageView imageFive,
      @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull ImageView twoFourTwo, @NonNull RecyclerView rv,
      @NonNull RelativeLayout twoFive, @NonNull RelativeLayout twoFour,
      @NonNull RelativeLayout twoFourThree, @NonNull RelativeLayout twoOne,
      @NonNull RelativeLayout twoSix, @NonNull RelativeLayout twoThree,
      @NonNull RelativeLayout twoTwo, @NonNull RelativeLayout twoTwoThree,
      @NonNull TextView twoOneFive, @NonNull TextView twoOneFour,
      @NonNull TextView twoOneOne, @NonNull TextView twoOneSeven,
      @NonNull TextView twoOneSix, @NonNull TextView twoOneThree,
      @NonNull TextView twoOneTwo, @NonNull TextView twoTwoOne,
      @NonNull TextView twoTwoTwo) {
    this.rootView = rootView;
    this.textTitle = imageTwoThree;
    this.header = infoHead;
    this.imageTop = imageTwo;
    this.imageBottom = twoFourTwo;
    this.recyclerList = rv;
    this.rowOne = twoFive;
    this.rowTwo = twoOne;
    this.rowThree = twoSix;
    this.rowFour = twoThree;
    this.rowFive = twoTwo;
    this.rowSix = twoTwoThree;
    this.labelTwo = twoOneOne;
    this.labelOne = twoOneSeven;
    this.labelThree = twoOneSix;
    this.labelFour = twoOneThree;
    this.labelFive = twoOneTwo;
    this.labelSix = twoTwoOne;
    this.labelSeven = twoTwoTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the new root. If the inflater attached, it would return parent instead of the inflated
    // view, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_editorder, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException. The
      // view is added before bind checks it, so a bind failure leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorderBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the id that was not found. Example: if image_two_three is found but
    // info_head is not, id equals R.id.info_head at the break, and no later id is checked.
    missingId: {
      id = R.id.image_two_three;
      // findViewById searches rootView itself and its descendants, and the assignment casts the
      // result. A view of another class under this id therefore throws ClassCastException instead
      // of reaching the message below.
      TextView imageTwoThree = rootView.findViewById(id);
      if (imageTwoThree == null) {
        break missingId;
      }

      id = R.id.info_head;
      // Here only presence is checked. ItemInfoBinding.bind then validates the included layout's own
      // children and throws on the first one missing.
      View infoHead = rootView.findViewById(id);
      if (infoHead == null) {
        break missingId;
      }
      // This runs before any later lookup, so a problem inside the included layout surfaces ahead
      // of an absent image_five or any id checked after it.
      ItemInfoBinding binding_infoHead = ItemInfoBinding.bind(infoHead);

      id = R.id.image_five;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one_02a5;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.left_icon_02da;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView twoFourTwo = rootView.findViewById(id);
      if (twoFourTwo == null) {
        break missingId;
      }

      // ActivityOrderEvaluationDetailBinding and ActivityEquipmentBelongsBinding look up this same ID value as a RecyclerView and a
      // ListView. Which type is found depends on which layout was inflated.
      id = R.id.recycler_view;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.two_five;
      RelativeLayout twoFive = rootView.findViewById(id);
      if (twoFive == null) {
        break missingId;
      }

      id = R.id.two_four;
      RelativeLayout twoFour = rootView.findViewById(id);
      if (twoFour == null) {
        break missingId;
      }

      id = R.id.two_four_three;
      RelativeLayout twoFourThree = rootView.findViewById(id);
      if (twoFourThree == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      RelativeLayout twoOne = rootView.findViewById(id);
      if (twoOne == null) {
        break missingId;
      }

      id = R.id.two_six;
      RelativeLayout twoSix = rootView.findViewById(id);
      if (twoSix == null) {
        break missingId;
      }

      id = R.id.two_three;
      RelativeLayout twoThree = rootView.findViewById(id);
      if (twoThree == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout twoTwo = rootView.findViewById(id);
      if (twoTwo == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout twoTwoThree = rootView.findViewById(id);
      if (twoTwoThree == null) {
        break missingId;
      }

      id = R.id.two_one_five;
      TextView twoOneFive = rootView.findViewById(id);
      if (twoOneFive == null) {
        break missingId;
      }

      id = R.id.two_one_four;
      TextView twoOneFour = rootView.findViewById(id);
      if (twoOneFour == null) {
        break missingId;
      }

      id = R.id.info;
      TextView twoOneOne = rootView.findViewById(id);
      if (twoOneOne == null) {
        break missingId;
      }

      id = R.id.two_one_seven;
      TextView twoOneSeven = rootView.findViewById(id);
      if (twoOneSeven == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView twoOneSix = rootView.findViewById(id);
      if (twoOneSix == null) {
        break missingId;
      }

      id = R.id.two_one_three;
      TextView twoOneThree = rootView.findViewById(id);
      if (twoOneThree == null) {
        break missingId;
      }

      id = R.id.two_one_two;
      TextView twoOneTwo = rootView.findViewById(id);
      if (twoOneTwo == null) {
        break missingId;
      }

      id = R.id.two_two_one;
      TextView twoTwoOne = rootView.findViewById(id);
      if (twoTwoOne == null) {
        break missingId;
      }

      id = R.id.two_two_two;
      TextView twoTwoTwo = rootView.findViewById(id);
      if (twoTwoTwo == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. It runs only after every lookup succeeded,
      // so a layout with another root class fails here with ClassCastException even when all ids
      // are present.
      return new ActivityEditorderBinding((RelativeLayout) rootView, imageTwoThree, binding_infoHead,
          imageFive, imageFour, imageOne, imageThree, imageTwo, twoFourTwo, rv, twoFive, twoFour,
          twoFourThree, twoOne, twoSix, twoThree, twoTwo, twoTwoThree, twoOneFive, twoOneFour,
          twoOneOne, twoOneSeven, twoOneSix, twoOneThree, twoOneTwo, twoTwoOne, twoTwoTwo);
    }
    // getResourceName yields text of the form package:id/entry, so the message ends in the entry
    // name, e.g. id/info_head. An id these resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
