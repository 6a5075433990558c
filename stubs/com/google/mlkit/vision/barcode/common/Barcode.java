// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (see
// com.google.mlkit.vision.barcode.BarcodeScanning): one barcode found by ZXing, its text typed by ZXing's own result
// parsers (ResultParser.parseResult) and given ML Kit's value types, formats and typed values.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    /**
     * ML Kit also defines TYPE_UNKNOWN (0) and TYPE_DRIVER_LICENSE (12); this stub has neither, so
     * no barcode is given either type.
     */
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    /** The N property of a vCard (family;given;middle;prefix;suffix) and of a MECARD (family,given). */
    private static final Pattern VCARD_NAME = Pattern.compile("(?im)^N(?:;[^:\\r\\n]*)?:([^\\r\\n]*)");
    private static final Pattern MECARD_NAME = Pattern.compile("[:;]N:((?:\\\\.|[^;\\\\])*)");

    /**
     * Unlike ML Kit's Barcode, there is no display value, corner points, raw bytes or
     * driver-licence value to read here.
     */
    private final String rawValue;
    private final int format;
    private final Rect boundingBox;
    private final int valueType;
    private ContactInfo contactInfo;
    private Email email;
    private Phone phone;
    private Sms sms;
    private UrlBookmark url;
    private WiFi wifi;
    private GeoPoint geoPoint;
    private CalendarEvent calendarEvent;

    /** A barcode ZXing decoded; the typed value comes from ZXing's parse of its text. */
    public Barcode(Result result) {
        rawValue = result.getText();
        format = formatOf(result);
        boundingBox = boxOf(result.getResultPoints());
        ParsedResult parsed = ResultParser.parseResult(result);
        if (parsed instanceof AddressBookParsedResult) {
            valueType = TYPE_CONTACT_INFO;
            contactInfo = new ContactInfo((AddressBookParsedResult) parsed, rawValue);
        } else if (parsed instanceof EmailAddressParsedResult) {
            valueType = TYPE_EMAIL;
            EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
            email = new Email(first(mail.getTos()), mail.getSubject(), mail.getBody());
        } else if (parsed instanceof TelParsedResult) {
            valueType = TYPE_PHONE;
            phone = new Phone(((TelParsedResult) parsed).getNumber());
        } else if (parsed instanceof ISBNParsedResult) {
            valueType = TYPE_ISBN;
        } else if (parsed instanceof ProductParsedResult) {
            valueType = TYPE_PRODUCT;
        } else if (parsed instanceof SMSParsedResult) {
            valueType = TYPE_SMS;
            SMSParsedResult message = (SMSParsedResult) parsed;
            sms = new Sms(message.getBody(), first(message.getNumbers()));
        } else if (parsed instanceof URIParsedResult) {
            valueType = TYPE_URL;
            url = new UrlBookmark(((URIParsedResult) parsed).getURI());
        } else if (parsed instanceof WifiParsedResult) {
            valueType = TYPE_WIFI;
            wifi = new WiFi((WifiParsedResult) parsed);
        } else if (parsed instanceof GeoParsedResult) {
            valueType = TYPE_GEO;
            GeoParsedResult geo = (GeoParsedResult) parsed;
            geoPoint = new GeoPoint(geo.getLatitude(), geo.getLongitude());
        } else if (parsed instanceof CalendarParsedResult) {
            valueType = TYPE_CALENDAR_EVENT;
            calendarEvent = new CalendarEvent((CalendarParsedResult) parsed, rawValue);
        } else {
            valueType = TYPE_TEXT;
        }
    }

    private static int formatOf(Result result) {
        switch (result.getBarcodeFormat()) {
            case CODE_128: return FORMAT_CODE_128;
            case CODE_39: return FORMAT_CODE_39;
            case CODE_93: return FORMAT_CODE_93;
            case CODABAR: return FORMAT_CODABAR;
            case DATA_MATRIX: return FORMAT_DATA_MATRIX;
            case EAN_13: return FORMAT_EAN_13;
            case EAN_8: return FORMAT_EAN_8;
            case ITF: return FORMAT_ITF;
            case QR_CODE: return FORMAT_QR_CODE;
            case UPC_A: return FORMAT_UPC_A;
            case UPC_E: return FORMAT_UPC_E;
            case PDF_417: return FORMAT_PDF417;
            case AZTEC: return FORMAT_AZTEC;
            default: return FORMAT_UNKNOWN;
        }
    }

    /** The smallest rectangle round the points ZXing located (for a 1D code, a line across it). */
    private static Rect boxOf(ResultPoint[] points) {
        Rect box = null;
        for (ResultPoint point : points == null ? new ResultPoint[0] : points) {
            if (point == null) {
                continue;
            }
            int x = (int) point.getX();
            int y = (int) point.getY();
            if (box == null) {
                box = new Rect(x, y, x, y);
            } else {
                box.union(x, y);
            }
        }
        return box;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    private static <T> List<T> listOf(String[] values, Mapper<T> mapper) {
        List<T> list = new ArrayList<>();
        for (String value : values == null ? new String[0] : values) {
            list.add(mapper.map(value));
        }
        return list;
    }

    private interface Mapper<T> {
        T map(String value);
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public int getValueType() {
        return valueType;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public Email getEmail() {
        return email;
    }

    public Phone getPhone() {
        return phone;
    }

    public Sms getSms() {
        return sms;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public CalendarEvent getCalendarEvent() {
        return calendarEvent;
    }

    public static class ContactInfo {
        private final PersonName name;
        private final List<Phone> phones;
        private final List<Email> emails;
        private final List<Address> addresses;
        private final List<String> urls;
        private final String title;
        private final String organization;

        ContactInfo(AddressBookParsedResult card, String rawValue) {
            name = new PersonName(first(card.getNames()), card.getPronunciation(), nameParts(rawValue));
            phones = listOf(card.getPhoneNumbers(), Phone::new);
            emails = listOf(card.getEmails(), address -> new Email(address, null, null));
            // ZXing puts each part of a structured address on its own line.
            addresses = listOf(card.getAddresses(), address -> new Address(address.split("\n")));
            urls = listOf(card.getURLs(), value -> value);
            title = card.getTitle();
            organization = card.getOrg();
        }

        /** family, given, middle, prefix, suffix, as the card's N property has them (ZXing only formats them). */
        private static String[] nameParts(String rawValue) {
            boolean mecard = rawValue.startsWith("MECARD:");
            Matcher matcher = (mecard ? MECARD_NAME : VCARD_NAME).matcher(rawValue);
            if (!matcher.find()) {
                return new String[0];
            }
            String[] parts = matcher.group(1).split(mecard ? "," : "(?<!\\\\);", -1);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = parts[i].replaceAll("\\\\(.)", "$1").trim();
            }
            return parts;
        }

        public PersonName getName() {
            return name;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }

        public List<Address> getAddresses() {
            return addresses;
        }

        public List<String> getUrls() {
            return urls;
        }

        public String getTitle() {
            return title;
        }

        public String getOrganization() {
            return organization;
        }
    }

    public static class PersonName {
        private final String formattedName;
        private final String pronunciation;
        private final String[] parts;

        PersonName(String formattedName, String pronunciation, String[] parts) {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.parts = parts;
        }

        /**
         * Parts 2 and 4 (middle and suffix) are parsed, but unlike ML Kit's PersonName there is no
         * getMiddle or getSuffix to read them.
         */
        private String part(int index) {
            return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
        }

        public String getFormattedName() {
            return formattedName;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public String getPrefix() {
            return part(3);
        }

        public String getFirst() {
            return part(1);
        }

        public String getLast() {
            return part(0);
        }
    }

    public static class Phone {
        /**
         * ML Kit's Phone also has getType (home, work, mobile and so on); this stub keeps only the
         * number, and Email and Address keep no type either.
         */
        private final String number;

        Phone(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class Email {
        private final String address;
        private final String subject;
        private final String body;

        Email(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Address {
        private final String[] addressLines;

        Address(String[] addressLines) {
            this.addressLines = addressLines;
        }

        public String[] getAddressLines() {
            return addressLines;
        }
    }

    public static class Sms {
        private final String message;
        private final String phoneNumber;

        Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }

        public String getMessage() {
            return message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class UrlBookmark {
        /**
         * ML Kit's UrlBookmark also carries a title; here only the URI that ZXing parsed is kept.
         */
        private final String url;

        UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;

        private final String ssid;
        private final String password;
        private final int encryptionType;

        WiFi(WifiParsedResult network) {
            ssid = network.getSsid();
            password = network.getPassword();
            String encryption = network.getNetworkEncryption();
            if (encryption == null || encryption.isEmpty() || encryption.equalsIgnoreCase("nopass")) {
                encryptionType = TYPE_OPEN;
            } else if (encryption.equalsIgnoreCase("WEP")) {
                encryptionType = TYPE_WEP;
            } else {
                encryptionType = TYPE_WPA;
            }
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }

    public static class GeoPoint {
        private final double lat;
        private final double lng;

        GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class CalendarEvent {
        /**
         * ML Kit's CalendarEvent also gives an organizer and a status; this stub keeps neither.
         */
        private final String summary;
        private final String description;
        private final String location;
        private final CalendarDateTime start;
        private final CalendarDateTime end;

        CalendarEvent(CalendarParsedResult event, String rawValue) {
            summary = event.getSummary();
            description = event.getDescription();
            location = event.getLocation();
            boolean startUtc = isUtc(rawValue, "DTSTART");
            start = CalendarDateTime.of(event.getStart(), event.isStartAllDay(), startUtc);
            end = CalendarDateTime.of(event.getEnd(), event.isEndAllDay(),
                    valueOf(rawValue, "DTEND") == null ? startUtc : isUtc(rawValue, "DTEND"));
        }

        private static String valueOf(String rawValue, String property) {
            Matcher matcher = Pattern.compile("(?im)^" + property + "(?:;[^:\\r\\n]*)?:([^\\r\\n]*)").matcher(rawValue);
            return matcher.find() ? matcher.group(1).trim() : null;
        }

        /** A time written in UTC ("...Z"): ZXing reads it as UTC, and its fields are given in UTC as written. */
        private static boolean isUtc(String rawValue, String property) {
            String value = valueOf(rawValue, property);
            return value != null && value.endsWith("Z");
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }

    /** The fields of a date-time as the event writes it; month 1-12, and -1 for a field it lacks. */
    public static class CalendarDateTime {
        /**
         * ML Kit's CalendarDateTime also reports isUtc and the raw text; this stub keeps only
         * these six fields, so the UTC choice made in of is not exposed.
         */
        private final int year;
        private final int month;
        private final int day;
        private final int hours;
        private final int minutes;
        private final int seconds;

        private CalendarDateTime(Calendar calendar, boolean allDay) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = allDay ? -1 : calendar.get(Calendar.HOUR_OF_DAY);
            minutes = allDay ? -1 : calendar.get(Calendar.MINUTE);
            seconds = allDay ? -1 : calendar.get(Calendar.SECOND);
        }

        /** ZXing reads a date with no time as midnight UTC, a time with no zone as local time. */
        static CalendarDateTime of(Date date, boolean allDay, boolean utc) {
            if (date == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance(allDay || utc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
            calendar.setTime(date);
            return new CalendarDateTime(calendar, allDay);
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}
