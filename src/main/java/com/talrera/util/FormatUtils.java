package com.talrera.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.talrera.module.app.App;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    /**
     * 只能输入汉字或间隔点“·”，长度2-25汉字
     *
     * @return
     */
    public static String checkReceiveNameCorrect(String contactName) {
        Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]+(·[\u4e00-\u9fa5]+)*$");
        Matcher matcher = pattern.matcher(contactName);

        if (!matcher.matches()) {
            return App.mContext.getString(R.string.lx);
        }

        int nameLength = contactName.length();
        if (nameLength < 2 || nameLength > 25) {
            return App.mContext.getString(R.string.lx);
        }

        return "";
    }

    /**
     * 复制文本到剪贴板
     *
     * @param text
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        cmb.setPrimaryClip(clip);
    }

    /**
     * 距离过期时间
     *
     * @param countdown
     * @return
     */
    public static String countdownDayForPiece(long countdown) {
        String coin = "即将过期";
        if (countdown <= 0) {
            return coin;
        } else {
            countdown = Math.max(0l, countdown);
            int day = (int) (countdown / (60 * 60 * 24));

            if (0 != day) {
                coin = day + "天后过期";
            }
            return coin;

        }
    }

    /**
     * 生成随机数字和字母
     */

    public static String getStringRandom(int length) {

        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {

            // 输出字母还是数字
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            // 字符串
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 取得大写字母还是小写字母
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) { // 数字
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;

    }

    public static String transformToDate(long timeS) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return formatter.format(timeS);
    }

    public static String transformToDateYMD(long timeS) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return formatter.format(timeS);
    }

    public static String transformToDateYMDHM(long timeS) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(timeS);
    }

    public static String transformToDateY_M_D(long timeS) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(timeS);
    }


    public static boolean verifyPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        return phone.matches("[1][0-9]\\d{9}");
    }


    /**
     * 验证密码
     *
     * @param context
     * @param pwd
     * @return
     */
    public static boolean verifyPassword(Context context, String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(context, "请输入6～16位的密码");
            return false;
        }

        if (pwd.length() < 6) {
            ToastUtil.showToast(context, "密码至少为6位");
            return false;
        }

        if (pwd.length() > 16) {
            ToastUtil.showToast(context, "密码不能超过16位");
            return false;
        }
        String regex = "^([0-9]|[a-zA-Z]){6,16}$";
        if (!pwd.matches(regex)) {
            ToastUtil.showToast(context, "密码格式不正确");
            return false;
        }

        return true;
    }

    public static CharSequence trimFrom(CharSequence c) {
        int len = c.length() - 1;
        while (len >= 0 && isWhitespace(c.charAt(len)))
            len--;
        return c.subSequence(0, len + 1);
    }

    private static boolean isWhitespace(char c) {
        if (c == ' '
                || c == '\n'
                || c == '\r'
                || c == '\t'
                || c == '\u000B'
                || c == '\u000C'
                || c == '\u1680'
                || c == '\u2000'
                || c == '\u2001'
                || c == '\u2002'
                || c == '\u2003'
                || c == '\u2004'
                || c == '\u2005'
                || c == '\u2006'
                || c == '\u2008'
                || c == '\u2009'
                || c == '\u200A'
                || c == '\u2028'
                || c == '\u2029'
                || c == '\u205F'
                || c == '\u3000'
                || c == '\u0085')
            return true;
        else
            return false;
    }

    /**
     * 根据积分确定 荣耀
     * <p>
     * integral 积分
     *
     * @param integral
     * @return
     */
    public static String GloryTitle(int integral) {
        if (integral <= 5) {
            return "新手入坑";
        } else if (integral > 5 && integral <= 10) {
            return "初出茅庐";
        } else if (integral > 10 && integral <= 50) {
            return "登堂入室";
        } else if (integral > 50 && integral <= 100) {
            return "略有小成";
        } else if (integral > 100 && integral <= 200) {
            return "渐入佳境";
        } else if (integral > 200 && integral <= 300) {
            return "挤压群雄";
        } else if (integral > 300 && integral <= 400) {
            return "炉火纯青";
        } else if (integral > 400 && integral <= 500) {
            return "登峰造极";
        } else if (integral > 500 && integral <= 1000) {
            return "不败战神";
        } else {
            return "万王之王";
        }
    }
}
