/*
 * Draws an order's progress as a vertical timeline in a ListView-style widget, one row for each
 * TimeLineModel. A view holder is kept in each row's tag, so recycled rows skip the findViewById
 * lookups. Each row picks which connector lines and marker to show from its position in the list,
 * then fills in the date, title and content text. When an entry carries an engineer phone number,
 * tapping the row opens a dialog that shows the number and can start the dialer. All rows share
 * the dialog reference through mAlertView.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.response.TimeLineModel;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.ArrayList;

/***
 * 购物的状态显示
 */
public class OrderProgrAdapter extends BaseAdapter {

  /**
   * Held by reference from the constructor; null yields an empty list.
   */
  private ArrayList<TimeLineModel> filesReplace;

  private Activity activity;
  private Context context;
  private LayoutInflater mLayoutInflater;
  /**
   * 授权
   */
  private PermissionSetting mSetting;

  /**
   * 对话框
   */
  private AlertView mAlertView;

  public OrderProgrAdapter(Activity activity, Context context, ArrayList<TimeLineModel> filesReplace) {
    this.activity = activity;
    this.context = context;
    this.filesReplace = filesReplace;
    // The inflater is obtained once here and reused for every row.
    mLayoutInflater = CommUtils.getLayoutInflater(context);
    mSetting = new PermissionSetting(context);
  }

  @Override
  public int getCount() {
    return filesReplace == null ? 0 : filesReplace.size();
  }

  @Override
  public Object getItem(int position) {
    if (filesReplace == null ||
        position >= getCount()) {
      return null;
    }
    return filesReplace.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final OrderViewHolder viewHolder;
    View view;
    // Views are inflated and looked up only when no recycled view is passed in; otherwise the
    // holder comes from the tag set here.
    if (convertView == null) {
      viewHolder = new OrderViewHolder();
      view = mLayoutInflater.inflate(R.layout.orderprogressadapter, parent, false);

      viewHolder.layoutContentInLine = view.findViewById(R.id.layoutcontentinline);
      viewHolder.imageLineTop = view.findViewById(R.id.imagetop);
      viewHolder.imageLineMiddle = view.findViewById(R.id.imagemiddle);
      viewHolder.imageLineBottom = view.findViewById(R.id.imagebottom);
      viewHolder.textviewTimelineDate = view.findViewById(R.id.text_timeline_date);
      viewHolder.textviewStateLine = view.findViewById(R.id.textviewstateline);
      viewHolder.textviewTimelineContent = view.findViewById(R.id.text_timeline_title);
      viewHolder.callInRepair = view.findViewById(R.id.imagecallinrepair);
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (OrderViewHolder) convertView.getTag();
    }

    TimeLineModel timeLineModel = filesReplace.get(position);
    String time = timeLineModel.getCreateTime();
    String status = timeLineModel.getTitle();
    String orderRemark = timeLineModel.getContent();


    final String mPhoneNumber = timeLineModel.getEngineerPhone();

    int maxSize = filesReplace.size();


    // A single entry shows the top line and the active marker, with no bottom line.
    if (maxSize == 1) {

      // Every branch sets all three images, because a recycled row keeps the visibility and
      // background from its previous position.
      viewHolder.imageLineTop.setVisibility(View.VISIBLE);
      viewHolder.imageLineMiddle.setVisibility(View.VISIBLE);
      viewHolder.imageLineMiddle.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
      viewHolder.imageLineBottom.setVisibility(View.INVISIBLE);

    } else if (maxSize > 1) {
      // With several entries, the first row gets the active marker and only a bottom line. The
      // last row gets the inactive marker and only a top line. Rows in between get both lines and
      // inactive markers. For three entries: row 0 is active with a line below, row 1 has lines on
      // both sides, and row 2 has a line above only.
      if (position == 0) {

        viewHolder.imageLineTop.setVisibility(View.INVISIBLE);
        viewHolder.imageLineMiddle.setVisibility(View.VISIBLE);
        viewHolder.imageLineMiddle.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
        viewHolder.imageLineBottom.setVisibility(View.VISIBLE);

      } else if (position == filesReplace.size() - 1) {

        viewHolder.imageLineTop.setVisibility(View.VISIBLE);
        viewHolder.imageLineMiddle.setVisibility(View.VISIBLE);
        viewHolder.imageLineMiddle.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
        viewHolder.imageLineBottom.setVisibility(View.INVISIBLE);

      } else {
        viewHolder.imageLineTop.setVisibility(View.VISIBLE);
        viewHolder.imageLineMiddle.setVisibility(View.VISIBLE);
        viewHolder.imageLineMiddle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
        viewHolder.imageLineBottom.setVisibility(View.VISIBLE);

      }
    }

    //设置showview
    CommUtils.setText(viewHolder.textviewTimelineDate, time);
    CommUtils.setText(viewHolder.textviewStateLine, status);
    CommUtils.setText(viewHolder.textviewTimelineContent, orderRemark);

    //设置展示电话的小电话
    if (!TextUtils.isEmpty(mPhoneNumber)) {
      // The phone icon shows only for entries with a non-empty engineer phone.
      viewHolder.callInRepair.setVisibility(View.VISIBLE);
      //实现电话点击拨打的点击事件
      viewHolder.layoutContentInLine.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Any earlier dialog goes to CommUtils.checkDialog before the field is replaced, so
          // mAlertView holds only the latest dialog across all rows.
          CommUtils.checkDialog(mAlertView);
          mAlertView = new AlertView(null, mPhoneNumber, "取消", new String[]{"复制"},
              null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
              // Any position other than -1 starts the dialer from context, using the intent built
              // by CommUtils.callThePhoneNumAction_dial; -1 does nothing.
              if (position != -1) {
                //打开拨号界面
                context.startActivity(CommUtils.callThePhoneNumAction_dial(mPhoneNumber));
              }
            }
          });

          mAlertView.setCancelable(true).show();
        }
      });
    } else {
      viewHolder.callInRepair.setVisibility(View.GONE);
      // A do-nothing listener replaces any dial listener that the recycled row set for an earlier
      // entry with a phone number.
      viewHolder.layoutContentInLine.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //空白不做点击效果
        }
      });
    }

    return view;
  }


  /**
   * Caches one row's child views and is stored in that row's tag.
   */
  private static class OrderViewHolder {
    //父布局
    LinearLayout layoutContentInLine;
    ImageView imageLineTop;
    ImageView imageLineMiddle;
    ImageView imageLineBottom;
    TextView textviewTimelineDate;
    TextView textviewStateLine;
    TextView textviewTimelineContent;
    ImageView callInRepair;
  }
}
