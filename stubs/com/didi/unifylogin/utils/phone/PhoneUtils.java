// Stand-in for the outside sign-in SDK's phone helper (com.didi.unifylogin.utils.phone.PhoneUtils): groups an
// 11-digit mobile number as 3-4-4 ("138 0013 8000"); other numbers come back as given.
package com.didi.unifylogin.utils.phone;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String format(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replace(" ", "");
        if (digits.length() != 11 || !digits.chars().allMatch(Character::isDigit)) {
            return phone;
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }
}
