/*
 * Turns raw numbers, durations, epoch seconds and length-prefixed streams into short display text
 * and byte arrays. The static helpers share no state; formatNumber, formatCount and every
 * formatStats overload hand magnitudes they do not print in full to formatStats(double), which
 * picks a thousand-step suffix and a precision. The two stream readers give null on any failure
 * instead of throwing. The instance fields hold one stat entry whose label texts the full
 * constructor wraps to screen width once, at creation.
 */
package zenriren;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import main.Screen;

public final class StatsFormatter {

    public short code;

    public int level;

    /**
     * Label already split into display lines with the primary font; longLabels holds the long
     * label split with the secondary font.
     */
    public String[] labels;

    public String[] longLabels;

    public String[] suffixes;

    public String[] units;

    public short[] values;

    public short offset;

    /**
     * Caps both the initial buffer capacity and each read array, so a large declared length is not
     * allocated up front but grows only as bytes actually arrive.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    public StatsFormatter(short code, byte level, String label,
            String longLabel, String[] suffixes, short[] values, short offset,
            String[] units) {
        this.code = code;
        this.level = level;
        // both texts are wrapped into lines 20 pixels narrower than the screen
        this.labels = Fonts.primary.splitLines(label, Screen.width - 20);
        this.longLabels = Fonts.secondary.splitLines(longLabel, Screen.width - 20);
        this.suffixes = suffixes;
        this.values = values;
        this.offset = offset;
        this.units = units;
    }

    /**
     * Leaves every array field null and every number zero, for callers that fill the fields
     * themselves.
     */
    public StatsFormatter() {
    }

    /**
     * Reads a 4-byte big-endian length from the wrapped DataInputStream, then reads that many
     * bytes in chunks; a stream that ends early, or any exception, gives null, so callers cannot
     * tell a truncated message from a failed read.
     */
    public static byte[] readMessageBytes(final StreamBuffer input) {
        try {
            int length;
            // A declared length of 0 or less yields null here, while readBytes returns an empty
            // array for 0.
            if ((length = input.getDataIn()
                    .readInt()) <= 0) {
                return null;
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(
                    Math.min(length, READ_CHUNK_SIZE));
            // read may return fewer bytes than asked, so the loop repeats until the declared
            // length is collected.
            while (out.size() < length) {
                final byte[] chunk = new byte[Math.min(length - out.size(), READ_CHUNK_SIZE)];
                final int n = input.getDataIn()
                        .read(chunk);
                if (n <= 0) {
                    return null;
                }
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Same chunked read as readMessageBytes, except that a declared length of 0 gives an empty
     * array and only a negative length gives null.
     */
    public static byte[] readBytes(final DataInputStream input) {
        try {
            final int length = input.readInt();
            if (length < 0) {
                return null;
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(
                    Math.min(length, READ_CHUNK_SIZE));
            while (out.size() < length) {
                final byte[] chunk = new byte[Math.min(length - out.size(), READ_CHUNK_SIZE)];
                final int n = input.read(chunk);
                if (n <= 0) {
                    return null;
                }
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Replaces non-overlapping matches from left to right by cutting s after each match, e.g.
     * ("a-b-c", "-", "+") gives "a+b+c" and ("aaa", "aa", "x") gives "xa".
     */
    public static String replaceAllOf(String s, final String src,
            final String des) {
        int posBegin;
        final StringBuilder str = new StringBuilder();
        while ((posBegin = s.indexOf(src)) != -1) {
            str.append(s, 0, posBegin).append(des);
            s = s.substring(posBegin + src.length());
        }
        str.append(s);
        return str.toString();
    }

    /**
     * Treats time as seconds since the epoch; multiplying by 1000L widens to long before the
     * product can overflow int. The zone is fixed at GMT+7 whatever the device zone, MONTH is
     * zero-based hence +1, and nothing is zero-padded, so 0 gives "1/1/1970 7h".
     */
    public static String formatDateTime(final int time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        cal.setTime(new Date(time * 1000L));
        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        final int day = cal.get(Calendar.DAY_OF_MONTH);
        final int month = cal.get(Calendar.MONTH) + 1;
        final int year = cal.get(Calendar.YEAR);
        return day + "/" + month + "/" + year + " " + hour + "h";
    }

    /**
     * Splits total seconds into days, hours, minutes and seconds, keeping only the two largest
     * units: 90061 gives "1d1h", 3725 gives "1h2'", and under an hour a padded "mm:ss" such as 65
     * giving "01:05".
     */
    public static String formatDuration(int total) {
        int min = 0;
        if (total >= 60) {
            min = total / 60;
            total %= 60;
        }
        int hour = 0;
        if (min >= 60) {
            hour = min / 60;
            min %= 60;
        }
        int day = 0;
        if (hour >= 24) {
            day = hour / 24;
            hour %= 24;
        }
        String s = "";
        if (day > 0) {
            s += day;
            s += "d";
            s += hour;
            s += "h";
        } else if (hour > 0) {
            s += hour;
            s += "h";
            s += min;
            s += '\'';
        } else {
            s = ((min > 9) ? (s + min) : (s + "0" + min));
            s += ":";
            s = ((total > 9) ? (s + total) : (s + "0" + total));
        }
        return s;
    }

    // thousands are grouped with dots below one million, larger values are abbreviated
    public static String formatNumber(long value) {
        if (value < 1000000L && value > -1000000L) {
            if (value < 0L) {
                return "-" + formatNumber(-value);
            }
            final StringBuilder str = new StringBuilder();
            final long groups = value / 1000L + 1L;
            for (int i = 0; i < groups; i++) {
                if (value < 1000L) {
                    str.insert(0, value);
                    break;
                }
                long rest;
                if ((rest = value % 1000L) == 0L) {
                    str.insert(0, ".000");
                } else if (rest < 10L) {
                    str.insert(0, ".00" + rest);
                } else if (rest < 100L) {
                    str.insert(0, ".0" + rest);
                } else {
                    str.insert(0, "." + rest);
                }
                value /= 1000L;
            }
            return str.toString();
        }
        // Values at or beyond one million in size are abbreviated with a suffix instead.
        return formatStats((double) value);
    }

    /**
     * Like formatDuration but drops leftover seconds; under an hour it shows whole minutes with
     * "ph", never fewer than 1, so 30 gives "1ph" and 3725 gives "1h2'".
     */
    public static String formatDurationHours(int total) {
        int min = 0;
        if (total >= 60) {
            min = total / 60;
        }
        int hour = 0;
        if (min >= 60) {
            hour = min / 60;
            min %= 60;
        }
        int day = 0;
        if (hour >= 24) {
            day = hour / 24;
            hour %= 24;
        }
        String s = "";
        if (day > 0) {
            s += day;
            s += "d";
            s += hour;
            s += "h";
        } else if (hour > 0) {
            s += hour;
            s += "h";
            s += min;
            s += '\'';
        } else {
            min = ((min == 0) ? 1 : min);
            s += min;
            s += "ph";
        }
        return s;
    }

    public static String replacePercent(final String src, final String des) {
        return src.replace("%", des);
    }

    public static String formatCount(final long value) {
        return formatStats((double) value);
    }

    /**
     * Divides by 1000 until under 1000, counting steps in base (capped at 100), then prints up to
     * three significant decimals followed by the suffix for that base.
     */
    public static String formatStats(final double value) {
        if (value == 0.0) {
            return "0";
        }

        int flag = 0;
        double xValue = value;
        if (xValue < 0) {
            flag = 1;
            xValue = -xValue;
        }

        int base = 0;
        while (xValue >= 1000 && base < 100) {
            base += 1;
            xValue /= 1000;
        }

        // Rounding would show values from 999.95 up as 1000 of the current unit, so they move up
        // one unit: 999960 becomes 1 with base 2, printed "1m".
        if (xValue >= 999.95) {
            xValue = 1;
            base += 1;
        }

        String strValue;
        String suffix = "";
        if (base == 0) {
            return (flag > 0 ? "-" : "") + Math.round(xValue);
        } else if (base == 1) {
            suffix = "k";
        } else if (base == 2) {
            suffix = "m";
        } else {
            // Past millions the suffix is built from words: n % 3 selects an optional leading word
            // and n / 3 + 1 is how many times the last word repeats, so base 3 gives one repeat,
            // base 4 adds the first leading word, and base 6 gives two repeats.
            final int n = base - 3;
            final int leadingWord = n % 3;
            final int lastWordCount = n / 3 + 1;
            final StringBuffer buffer = new StringBuffer();
            if (leadingWord == 1) {
                buffer.append(" ng\u00e0n");
            } else if (leadingWord == 2) {
                buffer.append(" tri\u1ec7u");
            }
            for (int i = 0; i < lastWordCount; i++) {
                buffer.append(" t\u1ef7");
            }
            suffix = buffer.toString();
        }

        // Fewer decimals for larger mantissas: one digit from 100, two from 10, otherwise three; a
        // rounded fraction that reaches a whole unit carries into the integer part.
        if (xValue >= 100.0) {
            long integerPart = (long) xValue;
            long decimalPart = Math.round((xValue - integerPart) * 10);
            if (decimalPart >= 10) {
                integerPart += 1;
                decimalPart = 0;
            }
            if (decimalPart == 0) {
                strValue = String.valueOf(integerPart);
            } else {
                strValue = new StringBuffer().append(integerPart).append(".").append(decimalPart).toString();
            }
        } else if (xValue >= 10.0) {
            long integerPart = (long) xValue;
            long decimalPart = Math.round((xValue - integerPart) * 100);
            if (decimalPart >= 100) {
                integerPart += 1;
                decimalPart = 0;
            }

            if (decimalPart == 0) {
                strValue = String.valueOf(integerPart);
            } else if (decimalPart % 10 == 0) {
                strValue = new StringBuffer().append(integerPart).append(".").append(decimalPart / 10).toString();
            } else if (decimalPart < 10) {
                strValue = new StringBuffer().append(integerPart).append(".0").append(decimalPart).toString();
            } else {
                strValue = new StringBuffer().append(integerPart).append(".").append(decimalPart).toString();
            }
        } else {
            long integerPart = (long) xValue;
            long decimalPart = Math.round((xValue - integerPart) * 1000);
            if (decimalPart >= 1000) {
                integerPart += 1;
                decimalPart = 0;
            }

            // Trailing zeros are stripped but leading zeros restored from the unstripped value,
            // e.g. 1050 gives 1.05, fraction 50, stripped to 5, padded to "05", printed "1.05k".
            if (decimalPart == 0)
                strValue = String.valueOf(integerPart);
            else {
                final long decimalPartRoot = decimalPart;
                while (decimalPart > 0 && decimalPart % 10 == 0) {
                    decimalPart /= 10;
                }

                String decimalStrTemp = String.valueOf(decimalPart);
                if (decimalPartRoot < 10) {
                    decimalStrTemp = "00" + decimalStrTemp;
                } else if (decimalPartRoot < 100) {
                    decimalStrTemp = "0" + decimalStrTemp;
                }

                strValue = new StringBuffer().append(integerPart).append(".").append(decimalStrTemp).toString();
            }
        }
        return (flag > 0 ? "-" : "") + strValue + suffix;
    }

    public static String formatStats(long value) {
        return formatStats((double) value);
    }

    public static String formatStats(int value) {
        return formatStats((double) value);
    }

    /**
     * Null or empty input gives "", and text that does not parse as a double comes back unchanged
     * rather than failing.
     */
    public static String formatStats(String value) {
        if (value == null || value.length() == 0) {
            return "";
        } else try {
            return formatStats(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }
}
