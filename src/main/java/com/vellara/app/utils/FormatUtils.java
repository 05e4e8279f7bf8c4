/*
 * Static helpers turn numbers, byte counts, second counts and epoch-millisecond timestamps into
 * display strings, and fit long text into a TextView. Unit strings, weekday names and the
 * yesterday label come from resources reached through App.getApplication(), so those methods need
 * the application object to exist first. The only shared state is the set of static
 * SimpleDateFormat fields reused by the timestamp methods. setCollapsibleText measures through
 * computeLineBreakIndex before it cuts the text.
 */
package com.vellara.app.utils;

import android.content.res.Resources;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vellara.app.App;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.zxing.DensityUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class for formatting data display throughout the app.
 * 
 * <p>This class provides a set of formatting methods for common display needs:
 * <ul>
 *   <li>Number formatting (counts, percentages, durations)</li>
 *   <li>Storage size formatting with appropriate units</li>
 *   <li>Date and time formatting</li>
 *   <li>Text truncation and collapsible content</li>
 * </ul>
 * 
 * <p>The date formatters are shared static instances and are not thread-safe.
 */
public class FormatUtils {
    
    // Shared static formatters (SimpleDateFormat is not thread-safe)
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Each formatter takes the default locale and time zone when the class loads, so MMM month
     * abbreviations follow the device language at that moment.
     */
    private static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("MMM.dd,yyyy");
    private static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("MMM yyyy");
    private static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM,yyyy");
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM.dd");
    private static final SimpleDateFormat monthDaySlashFormat = new SimpleDateFormat("MM.dd");
    private static final SimpleDateFormat monthedDaySlashFormat = new SimpleDateFormat("MM-dd");
    private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat monthDayDateTimeFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat dateTimeSecondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateTimeMinutesFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 返回第 maxLine 行之前的最后一个字符位置，行数不超过 maxLine 时返回 -1
     */
    public static int computeLineBreakIndex(TextView tv, String text, int textViewWidth, int maxLine) {
        Log.i("Robin", "宽度是" + textViewWidth);
        TextPaint textPaint = tv.getPaint();
        // Wraps the text at the given width with the TextView's own paint, normal alignment, no
        // extra line spacing and no font padding.
        StaticLayout layout = new StaticLayout(text, textPaint, textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (layout.getLineCount() > maxLine) {
            return layout.getLineStart(maxLine) - 1;
        } else {
            return -1;
        }
    }

    public static String formatTwoDecimals(float size) {
        // String.format uses the default locale, so the decimal separator may be a comma; 3.14159
        // gives 3.14.
        return String.format("%.2f", size);
    }

    /**
     * Below 1000 the plain number is shown, otherwise thousands with one decimal: 1500 gives 1.5K,
     * and 1234567 gives 1234.6K since there is no million step here.
     */
    public static String formatCountShort(int value) {
        String result;
        if (value < 1000) {
            result = String.valueOf(value);

        } else {
            result = String.format("%.1f", value/1000f) + "K";
        }
        return result;
    }

    public static String formatStorageSize(long size) {
        String result = "";
        Resources res = App.getApplication().getResources();
        // The comparisons are strict, so exactly 1024 bytes still uses the byte string, while 1536
        // passes the 1024 test and hands 1.5 to the K string.
        if (size > 1024 * 1024 * 1024) {
            result = res.getString(R.string.STRID_storage_size_g, (size*1.0f / 1024 / 1024 / 1024));
        } else if (size > 1024 * 1024) {
            result = res.getString(R.string.STRID_storage_size_m, (size*1.0f / 1024 / 1024));
        } else if (size > 1024) {
            result = res.getString(R.string.STRID_storage_size_k, (size*1.0f / 1024));
        } else {
            result = res.getString(R.string.STRID_storage_size_b, size);
        }
        return result;
    }

    public static String formatPercent(Float percent) {
        // Truncates rather than rounds: 0.256 becomes 25.6, cast to 25, giving 25%.
        return (int)(percent*100) + "%";
    }

    public static String formatDuration(Integer second) {
        if (second == null) {
            return "";
        }
        // Fields are not zero-padded: 125 gives 2:5 and 3725 gives 1:2:5, and under a minute only
        // the seconds are returned.
        if (second < 60) {
            return second.toString();
        } else if (second/60 < 60) {
            return (second / 60) + ":" + second%60;
        } else {
            return (second / 3600) + ":" + (second%3600/60) + ":" + (second%3600)%60;
        }
    }

    public static String formatCompactCount(Long value) {
        String result = "";
        if (value < 1000) {
            result = String.valueOf(value);
        } else if (value < 1000000) {
            // value/1000 is long division before the cast, so 1500 gives 1.0K and 999999 gives
            // 999.0K; the million and billion steps keep one rounded decimal, e.g. 2500000 gives
            // 2.5M.
            result = (double) (value/1000) + "K";
        } else if (value < 1000000000) {
            result = String.format("%.1f", value/1000000f)+"M";
        } else {
            result = String.format("%.1f",value/1000000000f)+"B";
        }
        return result;
    }

    /**
     * 文本超过 maxLine 行或 300 个字符时截断，并在末尾追加可点击展开的 "...See More"
     */
    public static void setCollapsibleText(String text, TextView textView, int maxLine) {
        if (textView == null) {
            return;
        }
        int breakIndex = -1;
        int textViewWidth = textView.getWidth();
        // Before the view has been laid out its width is 0, so the width falls back to the screen
        // width minus 16 and 16, converted by DensityUtils.dpToPx.
        if (textViewWidth == 0) {
            textViewWidth = DensityUtils.dpToPx(textView.getContext(), DensityUtils.getScreenWidth() - 16 - 16);
        }
        breakIndex = FormatUtils.computeLineBreakIndex(textView, text, textViewWidth, maxLine);

        // The cut point is capped at 300, so a layout break beyond 300, or text over 300
        // characters that fits within maxLine, both cut at 300.
        if (breakIndex >= 0 || text.length() > 300) {
            String subString;
            if (breakIndex > 300 || breakIndex < 0) {
                breakIndex = 300;
            }
            // At a newline the cut is exact; otherwise 16 characters are dropped to leave room for
            // the ...See More suffix, e.g. a break at 120 keeps characters 0 to 103.
            if (text.charAt(breakIndex) == '\n') {
                subString = text.substring(0, breakIndex);
            } else if (breakIndex > 16) {
                subString = text.substring(0, breakIndex-16);
            } else {
                subString = text.substring(0, breakIndex);
            }
            int len = subString.length();
            String subText = subString + "...See More";
            SpannableString ssb = new SpannableString(subText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Log.i("Robin", "click showmore");
                    textView.setText(text);
                    textView.setOnClickListener(null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link takes colorPrimary with no underline.
                    ds.setColor(textView.getResources().getColor(R.color.colorPrimary));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            // The span starts after the three dots, so only See More is tappable; tapping restores
            // the full text and clears any click listener on the view.
            ssb.setSpan(clickableSpan, len + 3, subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ssb);
        } else {
            textView.setText(text);
        }
    }


    public static String formatOneDecimal(float size) {
        return String.format("%.1f", size);
    }

    public static String formatCountShortDecimal(int num) {
        String result = "";
        if (num >= 1000) {
            // DecimalFormat .0 rounds to one decimal, e.g. 12345 gives 12.3K and 1000 gives 1.0K.
            result = new DecimalFormat(".0").format(num / 1000f) + "K";
        } else {
            result = String.valueOf(num);
        }
        return result;
    }

    public static String formatRelativeTime(Long time) {
        String result = null;
        if (time == null) {
            return null;
        }
        Long currentTime = System.currentTimeMillis();
        Calendar date = null;
        Date date1 = new Date();
        date1.setTime(time);
        // A time earlier today shows only HH:mm.
        if (CalendarUtils.isSameDay(time, currentTime)) {
            result = timeFormat.format(date1);
        } else {
            date = Calendar.getInstance();
            date.setTime(date1);
            // If adding one day lands on today, the time was yesterday.
            date.add(Calendar.DAY_OF_MONTH, 1);
            if (CalendarUtils.isSameDay(date.getTimeInMillis(), currentTime)) {
                result = App.getApplication().getString(R.string.STRID_yesterday) + " " + timeFormat.format(date1);
            } else {
                // The added day is undone so the week comparison below uses the original date.
                date.add(Calendar.DAY_OF_MONTH, -1);
                Calendar current = Calendar.getInstance();
                // Same year, month and WEEK_OF_MONTH as now gives a weekday name; older times get
                // yyyy-MM-dd HH:mm, including days of the current week that fall in the previous
                // month, since the month must match.
                if (current.get(Calendar.YEAR) == date.get(Calendar.YEAR) && current.get(Calendar.MONTH) == date.get(Calendar.MONTH) && current.get(Calendar.WEEK_OF_MONTH) == date.get(Calendar.WEEK_OF_MONTH)) {
                    Resources res = App.getApplication().getResources();
                    // Calendar numbers days from SUNDAY as 1 to SATURDAY as 7, matching the
                    // branches below.
                    int dw = date.get(Calendar.DAY_OF_WEEK);
                    if (dw == 1) {
                        result = res.getString(R.string.STRID_sun);
                    } else if (dw == 2) {
                        result = res.getString(R.string.STRID_mon);
                    } else if (dw == 3) {
                        result = res.getString(R.string.STRID_tues);
                    } else if (dw == 4) {
                        result = res.getString(R.string.STRID_wed);
                    } else if (dw == 5) {
                        result = res.getString(R.string.STRID_thur);
                    } else if (dw == 6) {
                        result = res.getString(R.string.STRID_fri);
                    } else if (dw == 7) {
                        result = res.getString(R.string.STRID_sat);
                    }
                    result = result + " " + timeFormat.format(date1);
                } else {
                    result = dateTimeMinutesFormat.format(date1);
                }
            }
        }
        return result;
    }

    /**
     * Splits a byte count into a one-decimal number and a separate short unit string, with the
     * same strict thresholds as formatStorageSize; e.g. 3145728 gives 3.0 and the M unit.
     */
    public static String[] formatStorageParts(Float size) {
        Resources res = App.getApplication().getResources();
        String[] result = new String[2];
        if (size > 1024 * 1024 * 1024) {
            result[0] = String.format("%.1f", size / 1024 / 1024 / 1024);
            result[1] = res.getString(R.string.STRID_storage_size_g_s);
        } else if (size > 1024 * 1024) {
            result[0] = String.format("%.1f", size / 1024 / 1024);
            result[1] = res.getString(R.string.STRID_storage_size_m_s);
        } else if (size > 1024) {
            result[0] = String.format("%.1f", size / 1024);
            result[1] = res.getString(R.string.STRID_storage_size_k_s);
        } else {
            result[0] = String.format("%.1f", size);
            result[1] = res.getString(R.string.STRID_storage_size_b_s);
        }
        return result;
    }

    public static String formatPercentInt(int percent) {
        // Treats the input as hundredths of a percent: 1234 gives 12.34% and 5000 gives 50.0%.
        return percent / 100f + "%";
    }

    /**
     * This and the timestamp formatters below turn null into an empty string and otherwise format
     * epoch milliseconds with a shared pattern, here MM-dd HH:mm.
     */
    public static String formatMonthDayTime(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return monthDayTimeFormat.format(new Date(timestamp));
    }

    public static String formatMonthYear(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return monthYearFormat.format(new Date(timestamp));
    }

    public static String formatMonthDay(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return monthDayFormat.format(new Date(timestamp));
    }

    public static String formatShortDate(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return monthedDaySlashFormat.format(new Date(timestamp));
    }

    public static String formatFullDateTime(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return monthDayDateTimeFormat.format(new Date(timestamp));
    }

    public static String formatTime(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return timeFormat.format(new Date(timestamp));
    }

    public static String formatDateTimeSeconds(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return dateTimeSecondsFormat.format(new Date(timestamp));
    }

    public static String formatDateTimeMinutes(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return dateTimeMinutesFormat.format(new Date(timestamp));
    }

    public static String formatDate(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return dateFormat.format(new Date(timestamp));
    }

    public static String formatDotDate(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        return dotDateFormat.format(new Date(timestamp));
    }

    public static String formatYear(Long timestamp) {
        if (timestamp == null) {
            return "";
        }
        // The year comes from a Calendar in the default time zone, so a timestamp near New Year
        // can give a different year than in UTC.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return String.valueOf(c.get(Calendar.YEAR));
    }
}
