/*
 * Paints each day cell for a calendar view library: an orange circle behind selected dates, the
 * day number, a lunar label below it, and a grey dot for dates in the schedule list. The library
 * calls one onDraw method per cell with the selected dates, and selection and in-month state
 * choose colour and alpha. setScheduleMap replaces the stored dates and asks the calendar to
 * redraw, so dots and orange text follow. The day and lunar helpers share one text paint, setting
 * size, colour and alpha before each draw.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ixlavia.couple.R;
import com.necer.calendar.ICalendar;
import com.necer.entity.CalendarDate;
import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CoupleSchedulePainter implements CalendarPainter {

  private Context mContext;
  private Paint mTextPaint;
  private Paint mBgPaint;
  private Paint mCirclePaint;
  private int mCircleRadius;
  private ICalendar mICalendar;
  /**
   * Checked with contains, a linear scan, several times for every cell drawn.
   */
  private List<LocalDate> mScheduleList = new ArrayList<>();

  public CoupleSchedulePainter(Context context, ICalendar iCalendar) {
    mContext = context;
    this.mICalendar = iCalendar;
    mTextPaint = getPaint();
    mBgPaint = getPaint();
    mCirclePaint = getPaint();
    mBgPaint.setColor(Color.parseColor("#F79E1A"));
    mCircleRadius = (int) CalendarUtil.dp2px(context, 20);
  }

  /**
   * A null list is ignored and keeps the old dates, while an empty list clears them. The entries
   * are copied, so changes to the caller's list show only after another call.
   */
  public void setScheduleMap(List<LocalDate> map){
    if (map != null){
      this.mScheduleList.clear();
      this.mScheduleList.addAll(map);
      mICalendar.notifyCalendar();
    }
  }

  @Override
  public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
    drawSelectBg(canvas, rectF, list.contains(localDate), true);
    drawSolar(canvas, rectF, localDate, list.contains(localDate), true);
    drawLunar(canvas,  rectF, localDate, list.contains(localDate), true);
    if (mScheduleList.contains(localDate)) {
      drawPoint(canvas,  rectF, true);
    }
  }

  @Override
  public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
    drawSelectBg(canvas, rectF, list.contains(localDate), true);
    drawSolar(canvas, rectF, localDate, list.contains(localDate), true);
    drawLunar(canvas, rectF, localDate, list.contains(localDate), true);
    if (mScheduleList.contains(localDate)) {
      drawPoint(canvas,  rectF, true);
    }
  }

  @Override
  public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> list) {
    drawSelectBg(canvas,  rectF, list.contains(localDate), false);
    drawSolar(canvas,  rectF, localDate, list.contains(localDate), false);
    drawLunar(canvas, rectF, localDate, list.contains(localDate), false);
    // Schedule dots here look the same as in-month ones, since drawPoint never reads its flag.
    if (mScheduleList.contains(localDate)) {
      drawPoint(canvas,  rectF, true);
    }
  }

  /**
   * Disabled dates draw nothing, so their cells stay blank.
   */
  @Override
  public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

  }

  private void drawSelectBg(Canvas canvas, RectF rectF, boolean isCheck, boolean isCurrentMonth) {
    if (isCheck) {
      // Out-of-month selections get alpha 100 of 255, about 39 percent opacity.
      mBgPaint.setAlpha(isCurrentMonth ? 255 : 100);
      canvas.drawCircle(rectF.centerX(), rectF.centerY(), mCircleRadius, mBgPaint);
    }
  }

  private void drawSolar(Canvas canvas, RectF rectF, LocalDate localDate, boolean isCheck, boolean isCurrentMonth) {
    mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 19));
    if (isCheck) {
      mTextPaint.setColor(Color.WHITE);
    } else {
      if (mScheduleList.contains(localDate)){
        mTextPaint.setColor(mContext.getResources().getColor(R.color.color_F79E1A));
      }else {
        mTextPaint.setColor(mContext.getResources().getColor(R.color.color_333));
      }
    }
    // Alpha must follow setColor, because setColor also replaces the paint's alpha with the
    // colour's own.
    mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
    canvas.drawText(localDate.getDayOfMonth()+"", rectF.centerX(), rectF.centerY(), mTextPaint);
  }

  private void drawLunar(Canvas canvas,  RectF rectF,LocalDate localDate, boolean isCheck, boolean isCurrentMonth) {
    mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 10));
    CalendarDate calendar = CalendarUtil.getCalendarDate(localDate);
    if (isCheck) {
      mTextPaint.setColor(Color.WHITE);
    } else {
      if (mScheduleList.contains(localDate)){
        mTextPaint.setColor(mContext.getResources().getColor(R.color.color_F79E1A));
      }else {
        mTextPaint.setColor(mContext.getResources().getColor(R.color.color_333));
      }
    }
    mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
    // The day number's baseline is the cell centre, so the lunar label 14 dp lower sits beneath
    // it.
    canvas.drawText(calendar.lunar.lunarOnDrawStr, rectF.centerX(), rectF.centerY() + CalendarUtil.dp2px(mContext, 14), mTextPaint);
  }

  private Paint getPaint() {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
    return paint;
  }
  /**
   * 画灰色圆点
   */

  private void drawPoint(Canvas canvas,  RectF rectF, boolean isCurrentMonth) {
    mCirclePaint.setStyle(Paint.Style.FILL);
    mCirclePaint.setColor(Color.parseColor("#CCCCCC"));
    // A 4 dp radius dot, 25 dp below the centre, under the lunar label.
    canvas.drawCircle(rectF.centerX(), rectF.centerY() + CalendarUtil.dp2px(mContext, 25), CalendarUtil.dp2px(mContext, 4), mCirclePaint);
  }

}
