/*
 * Validates and formats IBAN and account-number text. validateIban normalises the text and checks
 * its length against legalLenght. It accepts the text only when calculateModulus returns 1, and a
 * CheckDigitException gives false. format picks a layout from the first character: formatAccount
 * when it is a non-digit, formatAccountAsIban when it is a digit. formatHTMLAccount and the
 * ibanFormated binding adapter both reuse formatAccount for display.
 */
package com.elroro.coreui.widgets.iban;

import android.text.Spanned;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.elroro.utils.CheckDigitException;
import com.elroro.utils.GuiUtils;

public class IbanUtils {

    /**
     * Ceiling for the running total; once it is passed, the total is reduced mod 97, so the next
     * step (at most total*100+35) stays within a long.
     */
    public static final long MAX = 999999999L;
    public static final long MODULUS = 97L;

    /**
     * Calculate IBAN modulus.
     *
     * @param iban IBAN without spaces
     * @return modulus
     * @throws CheckDigitException if the IBAN contains an invalid character
     */
    public static int calculateModulus(String iban) throws CheckDigitException {
        // Moves the first four characters to the end; needs at least four characters, else
        // substring throws.
        String reformattedIban = iban.substring(4) + iban.substring(0, 4);

        long total = 0;
        for (int i = 0; i < reformattedIban.length(); i++) {
            // Digits map to 0-9 and letters of either case to 10-35; any other character falls
            // outside that range and is rejected.
            int charValue = Character.getNumericValue(reformattedIban.charAt(i));
            if (charValue < 0 || charValue > 35) {
                throw new CheckDigitException(
                        "Invalid Character[" + i + "] = '" + charValue + "'");
            }

            // Letters take two decimal places and digits one, e.g. "B1" builds 11, then 11*10+1 =
            // 111.
            total = (charValue > 9 ? total * 100 : total * 10) + charValue;

            if (total > MAX) {
                total = total % MODULUS;
            }
        }

        return (int) (total % MODULUS);
    }

    public static String format(CharSequence text) {
        String result = "";
        if (text != null && text.length() > 0) {

            if (!Character.isDigit(text.charAt(0)))
                result = formatAccount(text);
            else
                result = formatAccountAsIban(text);
        }
            return result;
    }

    public static String formatAccountAsIban(CharSequence text) {
        String cleanString = text.toString().replaceAll("\\D", "");

        final int SPLIT_GROUP_SIZE = 4;

        StringBuilder buffer = new StringBuilder(cleanString);

        // Digits group as 4-4-2-rest, because each length check counts the dashes already
        // inserted: "12345678901234567890" becomes "1234-5678-90-1234567890".
        if (buffer.length() > 4) {
            buffer.insert(SPLIT_GROUP_SIZE, "-");
        }
        if (buffer.length() > 9) {
            buffer.insert(SPLIT_GROUP_SIZE * 2 + 1, "-");
        }
        if (buffer.length() > 12) {
            buffer.insert(SPLIT_GROUP_SIZE * 3, "-");
        }


        return buffer.toString();
    }

  public static String formatAccount(CharSequence text) {
        String cleanString = text.toString().replaceAll(" ", "");

        final int SPLIT_GROUP_SIZE = 5;

        StringBuilder buffer = new StringBuilder(cleanString);

        // The bound reads the growing buffer, so each inserted space pushes the next one five
        // places on: "ES9121000418" becomes "ES91 2100 0418", with no trailing space.
        for (int i = SPLIT_GROUP_SIZE - 1; i < buffer.length(); i += SPLIT_GROUP_SIZE) {
            buffer.insert(i, " ");
        }

        return buffer.toString();
    }

    public static int legalLenght(String iban) {
        int lengthCorrect = iban.length();
        String countryCode = iban.substring(0, 2);
        try {
            // If the lookup throws NullPointerException, the IBAN's own length is kept, so the
            // length check in validateIban passes; at least two characters are required.
            lengthCorrect = IbanCountryCodes.getLengthForCountryCode(countryCode);
        } catch (NullPointerException e) {
            // Nothing to do here
        }
        return lengthCorrect;
    }

    public  static boolean validateAccountAsIban(CharSequence characters) {
        String cleanString = characters.toString().replaceAll("\\D", "");
        if (cleanString.equals("")) return false;
        // Valid only when exactly 20 digits remain after every non-digit is stripped.
        return cleanString.length() == 20;
    }

    /**
     * Validation of an IBAN.
     *
     *
     * @param characters text holding the IBAN
     * @return true if IBAN is valid
     */
    public static boolean validateIban(CharSequence characters) {
        if (characters == null) return false;
        String iban = characters.toString().trim().toUpperCase().replaceAll(" ", "");
        int lengthCorrect = iban.length();
        boolean result = false;
        // Requiring five or more characters also meets the substring needs of legalLenght and
        // calculateModulus.
        if(lengthCorrect>4){
            if (lengthCorrect == legalLenght(iban)) {
                try {
                    result = calculateModulus(iban) == 1;
                } catch (CheckDigitException e) {
                    e.getMessage();
                }
            }
        }
        return result;
    }

    /**
     * The account in groups of four with its first group (the country and check digits) in bold.
     */
    public static Spanned formatHTMLAccount(String account) {
        String formatted = account == null ? "" : formatAccount(account);
        // Caps the bold part at the text length, so input shorter than four characters does not
        // make substring throw.
        int end = Math.min(4, formatted.length());
        return GuiUtils.fromHtml("<b>" + formatted.substring(0, end) + "</b>" + formatted.substring(end));
    }

    /**
     * Lets layouts bind the ibanFormated attribute on a TextView; null shows as empty text.
     */
    @BindingAdapter("ibanFormated")
    public static void setIbanFormated(TextView textView, String iban) {
        textView.setText(iban == null ? "" : formatAccount(iban));
    }
}
