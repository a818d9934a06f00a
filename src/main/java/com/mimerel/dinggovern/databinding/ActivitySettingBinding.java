/*
 * Holds final references to eighteen child views of the activity_setting layout (ImageViews,
 * RelativeLayouts, a Button and TextViews) plus its root LinearLayout. inflate inflates the layout
 * detached, attaches it to parent only when asked, and passes the root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. When all lookups succeed, it builds the instance through the private constructor,
 * and getRoot then returns the root it was given.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewabout;

  @NonNull
  public final ImageView imageviewcheckversion;

  @NonNull
  public final ImageView imageviewclean;

  @NonNull
  public final ImageView imageviewpushmessage;

  @NonNull
  public final ImageView imageviewsetdetail;

  @NonNull
  public final ImageView imageviewsettbsdebug;

  @NonNull
  public final ImageView imageviewupdatedian;

  @NonNull
  public final RelativeLayout layoutcheckversion;

  /**
   * Typed as Button, so the layout must declare a Button, or a subclass of it, at the
   * layoutloginout id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button layoutloginout;

  @NonNull
  public final RelativeLayout layoutsetdetail;

  @NonNull
  public final RelativeLayout layoutsettbsdebug;

  /**
   * Typed as TextView, matching the lookup for layouttbsdoor in bind.
   */
  @NonNull
  public final TextView layouttbsdoor;

  /**
   * The rl fields map to snake_case ids such as rl_about_me; every other field has exactly the
   * same spelling as its id.
   */
  @NonNull
  public final RelativeLayout rlAboutMe;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlPushMessage;

  @NonNull
  public final TextView textViewCacheContent;

  @NonNull
  public final TextView textviewpushmessagecontent;

  @NonNull
  public final TextView textviewupdatecont;

  /**
   * Private, so every instance comes from bind with all eighteen views already checked to be
   * non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewabout, @NonNull ImageView imageviewcheckversion,
      @NonNull ImageView imageviewclean, @NonNull ImageView imageviewpushmessage,
      @NonNull ImageView imageviewsetdetail, @NonNull ImageView imageviewsettbsdebug,
      @NonNull ImageView imageviewupdatedian, @NonNull RelativeLayout layoutcheckversion,
      @NonNull Button layoutloginout, @NonNull RelativeLayout layoutsetdetail,
      @NonNull RelativeLayout layoutsettbsdebug, @NonNull TextView layouttbsdoor,
      @NonNull RelativeLayout rlAboutMe, @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlPushMessage, @NonNull TextView textViewCacheContent,
      @NonNull TextView textviewpushmessagecontent, @NonNull TextView textviewupdatecont) {
    this.rootView = rootView;
    this.imageviewabout = imageviewabout;
    this.imageviewcheckversion = imageviewcheckversion;
    this.imageviewclean = imageviewclean;
    this.imageviewpushmessage = imageviewpushmessage;
    this.imageviewsetdetail = imageviewsetdetail;
    this.imageviewsettbsdebug = imageviewsettbsdebug;
    this.imageviewupdatedian = imageviewupdatedian;
    this.layoutcheckversion = layoutcheckversion;
    this.layoutloginout = layoutloginout;
    this.layoutsetdetail = layoutsetdetail;
    this.layoutsettbsdebug = layoutsettbsdebug;
    this.layouttbsdoor = layouttbsdoor;
    this.rlAboutMe = rlAboutMe;
    this.rlCleanCache = rlCleanCache;
    this.rlPushMessage = rlPushMessage;
    this.textViewCacheContent = textViewCacheContent;
    this.textviewpushmessagecontent = textviewpushmessagecontent;
    this.textviewupdatecont = textviewupdatecont;
  }

  /**
   * Returns the LinearLayout that bind received; for inflate, that is the freshly inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that inflate returns the layout root rather than parent.
    // bind needs the root to look up the children.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold all eighteen ids below. Otherwise this throws NullPointerException naming
   * the first one missing, or ClassCastException if the root or a found view has an unexpected
   * class.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that returned null.
    // The code after the block reads it to build the message.
    missingId: {
      id = R.id.imageviewabout;
      ImageView imageviewabout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewabout == null) {
        break missingId;
      }

      id = R.id.imageviewcheckversion;
      ImageView imageviewcheckversion = ViewBindings.findChildViewById(rootView, id);
      if (imageviewcheckversion == null) {
        break missingId;
      }

      id = R.id.imageviewclean;
      ImageView imageviewclean = ViewBindings.findChildViewById(rootView, id);
      if (imageviewclean == null) {
        break missingId;
      }

      id = R.id.imageviewpushmessage;
      ImageView imageviewpushmessage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewpushmessage == null) {
        break missingId;
      }

      id = R.id.imageviewsetdetail;
      ImageView imageviewsetdetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewsetdetail == null) {
        break missingId;
      }

      id = R.id.imageviewsettbsdebug;
      ImageView imageviewsettbsdebug = ViewBindings.findChildViewById(rootView, id);
      if (imageviewsettbsdebug == null) {
        break missingId;
      }

      id = R.id.imageviewupdatedian;
      ImageView imageviewupdatedian = ViewBindings.findChildViewById(rootView, id);
      if (imageviewupdatedian == null) {
        break missingId;
      }

      id = R.id.layoutcheckversion;
      RelativeLayout layoutcheckversion = ViewBindings.findChildViewById(rootView, id);
      if (layoutcheckversion == null) {
        break missingId;
      }

      // The lookup result is cast to Button on this assignment, so a mismatch with the layout's
      // element fails here rather than when the field is first used.
      id = R.id.layoutloginout;
      Button layoutloginout = ViewBindings.findChildViewById(rootView, id);
      if (layoutloginout == null) {
        break missingId;
      }

      id = R.id.layoutsetdetail;
      RelativeLayout layoutsetdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutsetdetail == null) {
        break missingId;
      }

      id = R.id.layoutsettbsdebug;
      RelativeLayout layoutsettbsdebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutsettbsdebug == null) {
        break missingId;
      }

      id = R.id.layouttbsdoor;
      TextView layouttbsdoor = ViewBindings.findChildViewById(rootView, id);
      if (layouttbsdoor == null) {
        break missingId;
      }

      // Ids switch to snake_case from here, which is why these field names differ from their ids.
      id = R.id.rl_about_me;
      RelativeLayout rlAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMe == null) {
        break missingId;
      }

      id = R.id.rl_clean_cache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rl_push_message;
      RelativeLayout rlPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlPushMessage == null) {
        break missingId;
      }

      id = R.id.textViewCacheContent;
      TextView textViewCacheContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewCacheContent == null) {
        break missingId;
      }

      id = R.id.textviewpushmessagecontent;
      TextView textviewpushmessagecontent = ViewBindings.findChildViewById(rootView, id);
      if (textviewpushmessagecontent == null) {
        break missingId;
      }

      id = R.id.textviewupdatecont;
      TextView textviewupdatecont = ViewBindings.findChildViewById(rootView, id);
      if (textviewupdatecont == null) {
        break missingId;
      }

      // The constructor takes seven ImageView, six RelativeLayout and four TextView parameters.
      // Swapping two arguments of the same type would not cause a compile error, so this order
      // must follow the constructor's parameter order.
      return new ActivitySettingBinding((LinearLayout) rootView, imageviewabout,
          imageviewcheckversion, imageviewclean, imageviewpushmessage, imageviewsetdetail,
          imageviewsettbsdebug, imageviewupdatedian, layoutcheckversion, layoutloginout,
          layoutsetdetail, layoutsettbsdebug, layouttbsdoor, rlAboutMe, rlCleanCache,
          rlPushMessage, textViewCacheContent, textviewpushmessagecontent, textviewupdatecont);
    }
    // getResourceName gives the id in package:id/entry form, for example ending in
    // id/rl_clean_cache, so the exception names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
