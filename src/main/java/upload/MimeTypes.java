/*
 * String constants for MIME types, grouped by top-level type. Each group opens with a prefix
 * constant ending in "/", so a type can be classified with startsWith, and any value fits the
 * String mimeType parameter of UploadTask.addFile. The literals are all lower case while MIME
 * types compare case-insensitively, so input should be lowercased or compared with
 * equalsIgnoreCase.
 */
package upload;

/**
 * 一些mime类型
 */
public final class MimeTypes {
    /** application */
    public static final String APPLICATION_PREFIX = "application/";

    /**
     * Subtypes starting with "x-" are the nonstandard, unregistered form and "vnd." marks vendor
     * types; both are matched only by exact string, so "application/gzip" is not equal to GZIP.
     */
    public static final String IPHONE = "application/x-iphone";
    public static final String PKI_CERTSTORE = "application/vnd.ms-pkicertstore";
    public static final String DVI = "application/x-dvi";
    public static final String LATEX = "application/x-latex";
    public static final String X509_CA_CERT = "application/x-x509-ca-cert";
    public static final String PKIPKO = "application/ynd.ms-pkipko";
    public static final String SET_PAYMENT_INITIATION = "application/set-payment-initiation";
    public static final String ENVOY = "application/envoy";
    public static final String MS_PKISTL = "application/vnd.ms-pkistl";
    public static final String SET_REGISTRATION_INITIATION = "application/set-registration-initiation";
    public static final String MAC_BINHEX = "application/mac-binhex40";
    public static final String CPIO = "application/x-cpio";
    public static final String GZIP = "application/x-gzip";
    public static final String MS_DOWNLOAD = "application/x-msdownload";
    public static final String WINHLP = "application/winhlp";
    public static final String MS_CARDFILE = "application/x-mscardfile";
    public static final String OLESCRIPT = "application/olescript";
    public static final String CSH = "application/x-csh";
    public static final String RTF = "application/rtf";
    public static final String GTAR = "application/x-gtar";
    public static final String JAVASCRIPT = "application/x-javascript";
    public static final String POSTSCRIPT = "application/postscript";
    public static final String FRACTALS = "application/fractals";
    public static final String MS_EXCEL = "application/vnd.ms-excel";
    public static final String INTERNET_SIGNUP = "application/x-internet-signup";
    public static final String MS_ACCESS = "application/x-msaccess";
    public static final String MS_WORKS = "application/vnd.ms-works";
    public static final String MS_OUTLOOK = "application/vnd.ms-outlook";
    public static final String DIRECTOR = "application/x-director";
    public static final String PKIX_CRL = "application/pkix-crl";
    public static final String HTA = "application/hta";
    public static final String COMPRESS = "application/x-compress";
    public static final String MS_METAFILE = "application/x-msmetafile";
    public static final String MS_MONEY = "application/x-msmoney";
    public static final String PKI_SECCAT = "application/vnd.ms-pkiseccat";
    public static final String MS_POWERPOINT = "application/vnd.ms-powerpoint";
    public static final String HDF = "application/x-hdf";
    /**
     * Generic binary type, the usual choice when a file's kind is unknown; APPLICATION_PREFIX has
     * 12 characters, so substring(12) of this value yields "octet-stream".
     */
    public static final String OCTET_STREAM = "application/octet-stream";
    public static final String PICS_RULES = "application/pics-rules";
    public static final String PDF = "application/pdf";
    public static final String MS_MEDIAVIEW = "application/x-msmediaview";
    /**
     * Word's type has no "vnd." part, unlike the Excel, PowerPoint and Project entries, so a
     * "application/vnd.ms-" prefix test does not cover every Office constant here.
     */
    public static final String MS_WORD = "application/msword";
    public static final String PKCS10 = "application/pkcs10";
    public static final String CDF = "application/x-cdf";
    public static final String BCPIO = "application/x-bcpio";
    public static final String MS_CLIP = "application/x-msclip";
    public static final String MS_PROJECT = "application/vnd.ms-project";
    public static final String INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
    /**
     * COMPRESSED differs from COMPRESS only by the trailing "ed", and the two never compare equal.
     */
    public static final String COMPRESSED = "application/x-compressed";
    public static final String FUTURESPLASH = "application/futuresplash";
    public static final String ODA = "application/oda";
    public static final String MS_PUBLISHER = "application/x-mspublisher";
    public static final String MS_SCHEDULE = "application/x-msschedule";
    public static final String MS_TERMINAL = "application/x-msterminal";
    public static final String MS_WRITE = "application/x-mswrite";
    public static final String NETCDF = "application/x-netcdf";
    public static final String PERFMON = "application/x-perfmon";
    public static final String PKCS12 = "application/x-pkcs12";
    public static final String PKCS7_CERTIFICATES = "application/x-pkcs7-certificates";
    public static final String PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
    public static final String PKCS7_MIME = "application/x-pkcs7-mime";
    public static final String PKCS7_SIGNATURE = "application/x-pkcs7-signature";
    public static final String SH = "application/x-sh";
    public static final String SHAR = "application/x-shar";
    public static final String SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    public static final String STUFFIT = "application/x-stuffit";
    /**
     * RICHTEXT and the neighbouring SCRIPTLET, TSV_TEXT, WEBVIEW_HTML, COMPONENT_TEXT,
     * SETEXT_TEXT, VCARD_TEXT and XML_TEXT sit in this block but are text/ types, so
     * startsWith(APPLICATION_PREFIX) is false for them and startsWith(TEXT_PREFIX) is true.
     */
    public static final String RICHTEXT = "text/richtext";
    public static final String SV4CPIO = "application/x-sv4cpio";
    public static final String SCRIPTLET = "text/scriptlet";
    public static final String SV4CRC = "application/x-sv4crc";
    public static final String TSV_TEXT = "text/tab-separated-values";
    public static final String TAR = "application/x-tar";
    public static final String WEBVIEW_HTML = "text/webviewhtml";
    public static final String TCL = "application/x-tcl";
    public static final String COMPONENT_TEXT = "text/x-component";
    public static final String TEX = "application/x-tex";
    public static final String SETEXT_TEXT = "text/x-setext";
    public static final String TEXINFO = "application/x-texinfo";
    public static final String VCARD_TEXT = "text/x-vcard";
    public static final String TROFF = "application/x-troff";
    public static final String XML_TEXT = "text/xml";
    public static final String TROFF_MAN = "application/x-troff-man";
    public static final String ZIP = "application/zip";
    public static final String TROFF_ME = "application/x-troff-me";
    /**
     * XML and XML_TEXT are two distinct strings for XML content; an equality test against one does
     * not match the other.
     */
    public static final String XML = "application/xml";
    public static final String TROFF_MS = "application/x-troff-ms";
    public static final String USTAR = "application/x-ustar";
    public static final String WAIS_SOURCE = "application/x-wais-source";

    /** audio */
    public static final String AUDIO_PREFIX = "audio/";

    /**
     * Each audio constant from here on begins with AUDIO_PREFIX; its six characters leave subtypes
     * such as "mpeg" or "x-wav" after substring(6).
     */
    public static final String BASIC_AUDIO = "audio/basic";
    public static final String MID_AUDIO = "audio/mid";
    public static final String MPEG_AUDIO = "audio/mpeg";
    public static final String AIFF_AUDIO = "audio/x-aiff";
    public static final String MPEG_URL_AUDIO = "audio/x-mpegurl";
    public static final String REAL_AUDIO = "audio/x-pn-realaudio";
    public static final String WAV_AUDIO = "audio/x-wav";

    /** image */
    public static final String IMAGE_PREFIX = "image/";

    /**
     * Each image constant from here on begins with IMAGE_PREFIX, so
     * "image/gif".startsWith("image/") holds, as it does for every entry down to
     * XWINDOWDUMP_IMAGE.
     */
    public static final String BMP_IMAGE = "image/bmp";
    public static final String COD_IMAGE = "image/cod";
    public static final String GIF_IMAGE = "image/gif";
    public static final String IEF_IMAGE = "image/ief";
    public static final String JPEG_IMAGE = "image/jpeg";
    public static final String PIPEG_IMAGE = "image/pipeg";
    /**
     * The "+xml" suffix marks SVG as XML syntax; substring(6) gives "svg+xml", so a subtype
     * comparison with "svg" alone fails.
     */
    public static final String SVG_IMAGE = "image/svg+xml";
    public static final String TIFF_IMAGE = "image/tiff";
    public static final String CMU_RASTER_IMAGE = "image/x-cmu-raster";
    public static final String CMX_IMAGE = "image/x-cmx";
    public static final String ICON_IMAGE = "image/x-icon";
    public static final String PORTABLE_ANYMAP = "image/x-portable-anymap";
    public static final String PORTABLE_BITMAP = "image/x-portable-bitmap";
    public static final String PORTABLE_GRAYMAP = "image/x-portable-graymap";
    public static final String PORTABLE_PIXMAP = "image/x-portable-pixmap";
    public static final String RGB_IMAGE = "image/x-rgb";
    public static final String XBITMAP_IMAGE = "image/x-xbitmap";
    public static final String XPIXMAP_IMAGE = "image/x-xpixmap";
    public static final String XWINDOWDUMP_IMAGE = "image/x-xwindowdump";

    /** text */
    public static final String TEXT_PREFIX = "text/";

    /**
     * TEXT_PREFIX has five characters, so substring(5) of PLAIN_TEXT gives "plain"; CSV_TEXT is
     * defined here while TSV_TEXT sits in the application block.
     */
    public static final String CSS_TEXT = "text/css";
    public static final String CSV_TEXT = "text/csv";
    public static final String H323_TEXT = "text/h323";
    public static final String HTML_TEXT = "text/html";
    public static final String IULS_TEXT = "text/iuls";
    public static final String PLAIN_TEXT = "text/plain";

    /** video */
    public static final String VIDEO_PREFIX = "video/";

    /**
     * Each video constant begins with VIDEO_PREFIX; ASF_VIDEO and LA_ASF_VIDEO are different
     * subtype strings and do not match each other.
     */
    public static final String AVI_VIDEO = "video/avi";
    public static final String MPEG_VIDEO = "video/mpeg";
    public static final String QUICKTIME_VIDEO = "video/quicktime";
    public static final String ASF_VIDEO = "video/x-ms-asf";
    public static final String LA_ASF_VIDEO = "video/x-la-asf";
    public static final String SGI_MOVIE = "video/x-sgi-movie";

}
