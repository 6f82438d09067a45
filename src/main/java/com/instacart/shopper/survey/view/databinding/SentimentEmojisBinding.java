/*
 * Wraps the sentiment_emojis layout as a root ConstraintLayout plus five ResponseOptionView
 * children, each looked up once by resource ID and kept as a final field. Callers normally go
 * through inflate, which inflates the layout, optionally attaches it to a parent and passes the
 * root to bind. bind resolves each child in turn and throws a NullPointerException naming the
 * first ID it cannot find. getRoot returns the root so the binding can be used anywhere a
 * ViewBinding is expected.
 */
package com.instacart.shopper.survey.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.shopper.survey.view.R;
import com.instacart.shopper.survey_view.epoxy.ResponseOptionView;

public final class SentimentEmojisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponseOptionView shopperSurveySentimentEmojiView1;

  @NonNull
  public final ResponseOptionView shopperSurveySentimentEmojiView2;

  @NonNull
  public final ResponseOptionView shopperSurveySentimentEmojiView3;

  @NonNull
  public final ResponseOptionView shopperSurveySentimentEmojiView4;

  @NonNull
  public final ResponseOptionView shopperSurveySentimentEmojiView5;

  public SentimentEmojisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponseOptionView shopperSurveySentimentEmojiView1,
      @NonNull ResponseOptionView shopperSurveySentimentEmojiView2,
      @NonNull ResponseOptionView shopperSurveySentimentEmojiView3,
      @NonNull ResponseOptionView shopperSurveySentimentEmojiView4,
      @NonNull ResponseOptionView shopperSurveySentimentEmojiView5) {
    this.rootView = rootView;
    this.shopperSurveySentimentEmojiView1 = shopperSurveySentimentEmojiView1;
    this.shopperSurveySentimentEmojiView2 = shopperSurveySentimentEmojiView2;
    this.shopperSurveySentimentEmojiView3 = shopperSurveySentimentEmojiView3;
    this.shopperSurveySentimentEmojiView4 = shopperSurveySentimentEmojiView4;
    this.shopperSurveySentimentEmojiView5 = shopperSurveySentimentEmojiView5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the five children under rootView in order, 1 through 5. id always holds the ID
   * currently being searched, so when a lookup returns null, id still names the view that was
   * missing.
   */
  @NonNull
  public static SentimentEmojisBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping the remaining lookups and the return.
    missingId: {
      id = R.id.shopper_survey_sentiment_emoji_view_1;
      ResponseOptionView shopperSurveySentimentEmojiView1 = ViewBindings.findChildViewById(rootView, id);
      if (shopperSurveySentimentEmojiView1 == null) {
        break missingId;
      }

      id = R.id.shopper_survey_sentiment_emoji_view_2;
      ResponseOptionView shopperSurveySentimentEmojiView2 = ViewBindings.findChildViewById(rootView, id);
      if (shopperSurveySentimentEmojiView2 == null) {
        break missingId;
      }

      id = R.id.shopper_survey_sentiment_emoji_view_3;
      ResponseOptionView shopperSurveySentimentEmojiView3 = ViewBindings.findChildViewById(rootView, id);
      if (shopperSurveySentimentEmojiView3 == null) {
        break missingId;
      }

      id = R.id.shopper_survey_sentiment_emoji_view_4;
      ResponseOptionView shopperSurveySentimentEmojiView4 = ViewBindings.findChildViewById(rootView, id);
      if (shopperSurveySentimentEmojiView4 == null) {
        break missingId;
      }

      id = R.id.shopper_survey_sentiment_emoji_view_5;
      ResponseOptionView shopperSurveySentimentEmojiView5 = ViewBindings.findChildViewById(rootView, id);
      if (shopperSurveySentimentEmojiView5 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SentimentEmojisBinding((ConstraintLayout) rootView, shopperSurveySentimentEmojiView1,
          shopperSurveySentimentEmojiView2, shopperSurveySentimentEmojiView3,
          shopperSurveySentimentEmojiView4, shopperSurveySentimentEmojiView5);
    }
    // Converts the numeric ID left in id into its resource name for the message. For example, if
    // only view 3 is absent, id was last set to shopper_survey_sentiment_emoji_view_3, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static SentimentEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentimentEmojisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. The parent only supplies layout params, and attachment is done
    // explicitly below.
    View root = inflater.inflate(R.layout.sentiment_emojis, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

}
