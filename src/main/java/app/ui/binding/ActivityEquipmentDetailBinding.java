/*
 * Turns an inflated activity_equipment_detail tree into typed view references. inflate builds the
 * tree and passes it to bind. bind resolves each id in a fixed order, stops at the first one
 * absent, and otherwise passes all results by position to the constructor. The title bar include
 * is wrapped in an ItemTitleBarBinding as the last step. The constructor stores its chosen views
 * once, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for R.layout.activity_equipment_detail, whose root must be a RelativeLayout. bind looks
 * up 45 views by id, but only a subset is kept as fields. Every id is still required: if any one is
 * missing from the layout, binding fails even when no field refers to that view.
 */
public final class ActivityEquipmentDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Set from the second lookup, R.id.imageAddress2, not from R.id.imageAddress1, which bind finds
   * and passes in the first image slot.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * contentLayout is R.id.relativeContent and footerLayout is R.id.relativeFooter.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * infoLayout is R.id.relativeInfo1; actionLayout and shareLayout are relativeInfo3 and
   * relativeInfo4, and relativeInfo2 has no field of its own.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * titleText and subtitleText are R.id.textAddress1 and R.id.textAddress2.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * authorText is R.id.textName and dateText is R.id.textPrice. Field names and ids differ, so
   * check the id in bind before changing what a field displays.
   */
  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  /**
   * categoryText is R.id.textAddress and tagText is R.id.textContent.
   */
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView tagText;

  /**
   * summaryText is R.id.textOther, priceText is R.id.textPhoneNumber, ratingText is
   * R.id.textRights and countText is R.id.textWebSite.
   */
  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  /**
   * commentText, likeText and shareText come from R.id.textComment, R.id.textLike and
   * R.id.textShare.
   */
  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView shareText;

  /**
   * Wraps the include with R.id.includedBar; that include's own children are resolved by
   * ItemTitleBarBinding.bind.
   */
  @NonNull
  public final ItemTitleBarBinding includedBar;

  /**
   * Parameters are positional and follow bind's lookup order exactly. There are 19 ImageView, 9
   * RelativeLayout and 13 TextView parameters. Any swap of two same-typed arguments compiles and
   * stores the wrong view.
   */
  public ActivityEquipmentDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull RelativeLayout relativeLayout8,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView authorText,
      @NonNull TextView dateText, @NonNull TextView categoryText, @NonNull TextView tagText,
      @NonNull TextView summaryText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView countText, @NonNull TextView commentText, @NonNull TextView likeText,
      @NonNull TextView shareText, @NonNull ItemTitleBarBinding includedBar) {
    this.root = root;
    this.imageView = imageView1;
    // Each RelativeLayout field takes the lookup at its position. relativeLayout is
    // relativeAddress1, relativeLayout1 the second one found, and so on, so relativeLayout5 is
    // R.id.relativeInfo1 and relativeLayout7 is relativeInfo3.
    this.contentLayout = relativeLayout1;
    this.footerLayout = relativeLayout2;
    this.infoLayout = relativeLayout5;
    this.actionLayout = relativeLayout7;
    this.shareLayout = relativeLayout8;
    // The text fields keep their parameter names, so each one holds the view bind assigned to the
    // local of the same name.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.categoryText = categoryText;
    this.tagText = tagText;
    this.summaryText = summaryText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.commentText = commentText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params. Attaching by hand keeps bind working
    // on the inflated view, since an attaching inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_equipment_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added before bind runs, so a bind failure leaves
      // an unvalidated view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // The success path leaves through the return inside this block. Reaching the code after the
    // block therefore always means some lookup broke out with its id still stored.
    missingId: {
      id = R.id.imageAddress1;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageAddress2;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageAddress3;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageAddress4;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageAddress5;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageAddress6;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageAddress7;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageAddress8;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageAddress9;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageAddress10;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageAddress11;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageAddress12;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageAddress13;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageDivide1;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageDivide2;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      // Example: if only R.id.imageDivide3 is absent, the thirteen imageAddress and two
      // imageDivide lookups succeed, and id becomes R.id.imageDivide3. The break then sends it to
      // the message below, and the 29 lookups after it never run.
      id = R.id.imageDivide3;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageDivide4;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imagePicture1;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imagePicture2;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearDivide;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The assignment checks the found view's class, so a plain ScrollView or any other
      // non-NestedScrollView under R.id.scrollView throws ClassCastException rather than producing
      // the message below.
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relativeAddress1;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeContent;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeFooter;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeImage;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeInfo1;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeInfo2;
      RelativeLayout relativeLayout6 = rootView.findViewById(id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.relativeInfo3;
      RelativeLayout relativeLayout7 = rootView.findViewById(id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.relativeInfo4;
      RelativeLayout relativeLayout8 = rootView.findViewById(id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = R.id.textAddress1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textAddress2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.textOther;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textRights;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.textWebSite;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.textLike;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.includedBar;
      // Looked up as a plain View because ItemTitleBarBinding.bind takes the include's root; a
      // view of any class passes this presence check.
      View includedBar = rootView.findViewById(id);
      if (includedBar == null) {
        break missingId;
      }
      // Runs last, so errors from inside the title bar only appear after all 44 other ids were
      // found.
      ItemTitleBarBinding binding_includedBar = ItemTitleBarBinding.bind(includedBar);

      // The RelativeLayout cast is checked only here, after all 45 lookups, so a different root
      // class fails with ClassCastException even when every id is present.
      return new ActivityEquipmentDetailBinding((RelativeLayout) rootView, imageView, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,
          imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16,
          imageView17, imageView18, linearLayout, linearLayout1, nestedScrollView,
          relativeLayout, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4,
          relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, titleText,
          subtitleText, authorText, dateText, categoryText, tagText, summaryText, priceText,
          ratingText, countText, commentText, likeText, shareText, binding_includedBar);
    }
    // getResourceName turns the last attempted id into package:id/entry text, e.g. one ending in
    // id/imageDivide3, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
