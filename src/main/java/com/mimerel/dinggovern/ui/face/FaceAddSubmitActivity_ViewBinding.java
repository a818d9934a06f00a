/*
 * Binds the visitor form of FaceAddSubmitActivity: radio buttons, text fields, labels, four
 * clickable layouts and the add button are found by id in the root view and assigned to the
 * activity's fields. The five clickable views, the four layouts plus buttonToAddFace, each get a
 * debouncing listener that forwards to the single handler ClickInAddSubmitFace, passing in the
 * tapped view. Each clickable view is also kept in a private field, so unbind can still reach it
 * to detach its listener after nulling the activity's fields. unbind may be called once; a second
 * call throws.
 */
package com.mimerel.dinggovern.ui.face;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

public class FaceAddSubmitActivity_ViewBinding implements Unbinder {
    private FaceAddSubmitActivity target;

    /**
     * Private copies of the five clickable views. unbind needs them because it nulls the
     * activity's matching fields before it detaches the listeners.
     */
    private View layoutChooseCommunityView;
    private View layoutChooseHomePersonView;
    private View layoutChooseHoseView;
    private View layoutButtonFaceInFaceView;
    private View buttonToAddFaceView;

    public FaceAddSubmitActivity_ViewBinding(FaceAddSubmitActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FaceAddSubmitActivity_ViewBinding(final FaceAddSubmitActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is looked up once, cast into the activity's
        // field, kept in a private copy and given its listener.
        View view;
        target.radioGroupVisitorsInFace = Utils.findRequiredViewAsType(source, R.id.radiogroupvisitorsinface, "field 'radioGroupVisitorsInFace'", RadioGroup.class);
        target.radiaoButtonYesVisitorsInFace = Utils.findRequiredViewAsType(source, R.id.radiaobuttonyesvisitorsinface, "field 'radiaoButtonYesVisitorsInFace'", RadioButton.class);
        target.radiaoButtonNoVisitorsInFace = Utils.findRequiredViewAsType(source, R.id.radiaobuttonnovisitorsinface, "field 'radiaoButtonNoVisitorsInFace'", RadioButton.class);
        // The description names both the field and the method, so if the id is missing, the
        // exception message reports both uses.
        view = Utils.findRequiredView(source, R.id.layoutchoosecommunityinface, "field 'layoutChooseCommunityInFace' and method 'ClickInAddSubmitFace'");
        // castView checks the view already found against RelativeLayout and fails on a mismatch,
        // instead of looking the id up a second time.
        target.layoutChooseCommunityInFace = Utils.castView(view, R.id.layoutchoosecommunityinface, "field 'layoutChooseCommunityInFace'", RelativeLayout.class);
        layoutChooseCommunityView = view;
        // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all its
        // instances. After a tap on any of these five views, further taps on any of them are
        // dropped until a posted runnable turns the flag back on. For example, taps on the
        // community layout and the house layout within the same frame deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same handler with the tapped view, so the handler
                // has to tell the sources apart from v.
                target.ClickInAddSubmitFace(v);
            }
        });
        target.textViewCommunityNameInfoInFace = Utils.findRequiredViewAsType(source, R.id.textviewxiaoqunameinfoinface, "field 'textViewCommunityNameInfoInFace'", TextView.class);
        target.layoutOutSideNoVisitors = Utils.findRequiredViewAsType(source, R.id.layoutoutsidenovisitors, "field 'layoutOutSideNoVisitors'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutchoosehomepersoninface, "field 'layoutChooseHomePersonInFace' and method 'ClickInAddSubmitFace'");
        target.layoutChooseHomePersonInFace = Utils.castView(view, R.id.layoutchoosehomepersoninface, "field 'layoutChooseHomePersonInFace'", RelativeLayout.class);
        layoutChooseHomePersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickInAddSubmitFace(v);
            }
        });
        target.textViewHomePersonInfoInFace = Utils.findRequiredViewAsType(source, R.id.textviewhomepersoninfoinface, "field 'textViewHomePersonInfoInFace'", TextView.class);
        target.layoutOutSideYesVisitors = Utils.findRequiredViewAsType(source, R.id.layoutoutsideyesvisitors, "field 'layoutOutSideYesVisitors'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutchoosehoseinface, "field 'layoutChooseHoseInFace' and method 'ClickInAddSubmitFace'");
        target.layoutChooseHoseInFace = Utils.castView(view, R.id.layoutchoosehoseinface, "field 'layoutChooseHoseInFace'", RelativeLayout.class);
        layoutChooseHoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickInAddSubmitFace(v);
            }
        });
        target.textViewChooseHoseInFace = Utils.findRequiredViewAsType(source, R.id.textviewchoosehoseinface, "field 'textViewChooseHoseInFace'", TextView.class);
        target.editTextNameVisitors = Utils.findRequiredViewAsType(source, R.id.edittextnamevisitors, "field 'editTextNameVisitors'", ClearEditText.class);
        target.editTextPhoneVisitors = Utils.findRequiredViewAsType(source, R.id.edittextphonevisitors, "field 'editTextPhoneVisitors'", ClearEditText.class);
        target.textViewButtonFaceInFace = Utils.findRequiredViewAsType(source, R.id.textviewbuttonfaceinface, "field 'textViewButtonFaceInFace'", TextView.class);
        // Only this layout gets a listener; textViewButtonFaceInFace, bound just before it, is a
        // plain field.
        view = Utils.findRequiredView(source, R.id.layoutbuttonfaceinface, "field 'layoutButtonFaceInFace' and method 'ClickInAddSubmitFace'");
        target.layoutButtonFaceInFace = Utils.castView(view, R.id.layoutbuttonfaceinface, "field 'layoutButtonFaceInFace'", RelativeLayout.class);
        layoutButtonFaceInFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickInAddSubmitFace(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttontoaddface, "field 'buttonToAddFace' and method 'ClickInAddSubmitFace'");
        // The add button is cast to RoundTextView, so a layout that gives this id to a different
        // view type fails here.
        target.buttonToAddFace = Utils.castView(view, R.id.buttontoaddface, "field 'buttonToAddFace'", RoundTextView.class);
        buttonToAddFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickInAddSubmitFace(v);
            }
        });
        target.textViewBootomHeightInFace = Utils.findRequiredViewAsType(source, R.id.textviewbootomheightinface, "field 'textViewBootomHeightInFace'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceAddSubmitActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupVisitorsInFace = null;
        target.radiaoButtonYesVisitorsInFace = null;
        target.radiaoButtonNoVisitorsInFace = null;
        target.layoutChooseCommunityInFace = null;
        target.textViewCommunityNameInfoInFace = null;
        target.layoutOutSideNoVisitors = null;
        target.layoutChooseHomePersonInFace = null;
        target.textViewHomePersonInfoInFace = null;
        target.layoutOutSideYesVisitors = null;
        target.layoutChooseHoseInFace = null;
        target.textViewChooseHoseInFace = null;
        target.editTextNameVisitors = null;
        target.editTextPhoneVisitors = null;
        target.textViewButtonFaceInFace = null;
        target.layoutButtonFaceInFace = null;
        target.buttonToAddFace = null;
        target.textViewBootomHeightInFace = null;

        // Listeners are removed through the private copies because the activity's matching fields
        // were set to null just above. Removing them also releases the anonymous listeners, which
        // hold the activity.
        layoutChooseCommunityView.setOnClickListener(null);
        layoutChooseCommunityView = null;
        layoutChooseHomePersonView.setOnClickListener(null);
        layoutChooseHomePersonView = null;
        layoutChooseHoseView.setOnClickListener(null);
        layoutChooseHoseView = null;
        layoutButtonFaceInFaceView.setOnClickListener(null);
        layoutButtonFaceInFaceView = null;
        buttonToAddFaceView.setOnClickListener(null);
        buttonToAddFaceView = null;
    }
}
