package drariza;

/**
 * 
 * MimeType of internet.
 * 
 *
 */
public final class MimeTypes {

    /** Application microsoft publisher. **/
    public static final String MSPUBLISHER_TYPE = "application/x-mspublisher";
    /** Application microsoft schedule datag. **/
    public static final String MSSCHEDULE_TYPE = "application/x-msschedule";
    /** Application microsoft terminal datag. **/
    public static final String MSTERMINAL_TYPE = "application/x-msterminal";
    /** Application microsoft write datag. **/
    public static final String MSWRITE_TYPE = "application/x-mswrite";
    /** Application x-netcdf datag. **/
    public static final String NETCDF_TYPE = "application/x-netcdf";
    /** Application x-perfmon datag. **/
    public static final String PERFMON_TYPE = "application/x-perfmon";
    /** Application x-pkcs12 datag. **/
    public static final String PKCS12_TYPE = "application/x-pkcs12";
    /** Application x-pkcs7-certificates datag. **/
    public static final String PKCS7_CERTIFICATES_TYPE = "application/x-pkcs7-certificates";
    /** Application x-pkcs7-certreqresp datag. **/
    public static final String PKCS7_CERTREQRESP_TYPE = "application/x-pkcs7-certreqresp";
    /** Application x-pkcs7-mime datag. **/
    public static final String PKCS7_MIME_TYPE = "application/x-pkcs7-mime";
    /** Application x-pkcs7-signature datag. **/
    public static final String PKCS7_SIGNATURE_TYPE = "application/x-pkcs7-signature";
    /** Application x-sh datag. **/
    public static final String SH_TYPE = "application/x-sh";
    /** Application x-shar datag. **/
    public static final String SHAR_TYPE = "application/x-shar";
    /** Application x-shockwave-flash datag. **/
    public static final String SHOCKWAVE_FLASH_TYPE = "application/x-shockwave-flash";
    /** Application x-stuffit datag. **/
    public static final String STUFFIT_TYPE = "application/x-stuffit";
    /** Application x-sv4cpio datag. **/
    public static final String SV4CPIO_TYPE = "application/x-sv4cpio";
    /** Application x-sv4crc datag. **/
    public static final String SV4CRC_TYPE = "application/x-sv4crc";
    /** Application x-tar datag. **/
    public static final String TAR_TYPE = "application/x-tar";
    /** Application x-tcl datag. **/
    public static final String TCL_TYPE = "application/x-tcl";
    /** Application x-tex datag. **/
    public static final String TEX_TYPE = "application/x-tex";
    /** Application x-texinfo datag. **/
    public static final String TEXINFO_TYPE = "application/x-texinfo";
    /** Application x-troff datag. **/
    public static final String TROFF_TYPE = "application/x-troff";
    /** Application x-troff-man datag. **/
    public static final String TROFF_MAN_TYPE = "application/x-troff-man";
    /** Application x-troff-me datag. **/
    public static final String TROFF_ME_TYPE = "application/x-troff-me";
    /** Application x-troff-ms datag. **/
    public static final String TROFF_MS_TYPE = "application/x-troff-ms";
    /** Application x-ustar datag. **/
    public static final String USTAR_TYPE = "application/x-ustar";
    /** Application x-wais-source datag. **/
    public static final String WAIS_SOURCE_TYPE = "application/x-wais-source";
    /** Application x-x509-ca-cert datag. **/
    public static final String X509_CA_CERT_TYPE = "application/x-x509-ca-cert";
    /** Application ynd.ms-pkipko datag. **/
    public static final String PKIPKO_TYPE = "application/ynd.ms-pkipko";
    /** Application zip datag. **/
    public static final String ZIP_TYPE = "application/zip";
    /** application/xml . **/
    public static final String XML_TYPE = "application/xml";
    /** type of audio. **/
    public static final String AUDIO_PREFIX = "audio/";
    /** Audio basic type. **/
    public static final String AUDIO_BASIC_TYPE = "audio/basic";
    /** Audio mid type. **/
    public static final String AUDIO_MID_TYPE = "audio/mid";
    /** Audio mpeg type. **/
    public static final String AUDIO_MPEG_TYPE = "audio/mpeg";
    /** Audio x-aiff type. **/
    public static final String AUDIO_AIFF_TYPE = "audio/x-aiff";
    /** Audio x-mpegurl type. **/
    public static final String AUDIO_MPEGURL_TYPE = "audio/x-mpegurl";
    /** Audio x-pn-realaudio type. **/
    public static final String AUDIO_REALAUDIO_TYPE = "audio/x-pn-realaudio";
    /** Audio x-wav type. **/
    public static final String AUDIO_WAV_TYPE = "audio/x-wav";
    /** Type of image. **/
    public static final String IMAGE_PREFIX = "image/";
    /** Image bmp. **/
    public static final String IMAGE_BMP_TYPE = "image/bmp";
    /** Image cod. **/
    public static final String IMAGE_COD_TYPE = "image/cod";
    /** Image gif. **/
    public static final String IMAGE_GIF_TYPE = "image/gif";
    /** Image ief. **/
    public static final String IMAGE_IEF_TYPE = "image/ief";
    /** Image jpeg. **/
    public static final String IMAGE_JPEG_TYPE = "image/jpeg";
    /** Image pipeg. **/
    public static final String IMAGE_PIPEG_TYPE = "image/pipeg";
    /** Image svg+xml. **/
    public static final String IMAGE_SVG_TYPE = "image/svg+xml";
    /** Image tiff. **/
    public static final String IMAGE_TIFF_TYPE = "image/tiff";
    /** Image x-cmu-raster. **/
    public static final String IMAGE_CMU_RASTER_TYPE = "image/x-cmu-raster";
    /** Image x-cmx. **/
    public static final String IMAGE_CMX_TYPE = "image/x-cmx";
    /** Image x-icon. **/
    public static final String IMAGE_ICON_TYPE = "image/x-icon";
    /** Image x-portable-anymap. **/
    public static final String IMAGE_ANYMAP_TYPE = "image/x-portable-anymap";
    /** Image x-portable-bitmap. **/
    public static final String IMAGE_BITMAP_TYPE = "image/x-portable-bitmap";
    /** Image x-portable-graymap. **/
    public static final String IMAGE_GRAYMAP_TYPE = "image/x-portable-graymap";
    /** .. /** Image x-portable-pixmap. **. **/
    public static final String IMAGE_PIXMAP_TYPE = "image/x-portable-pixmap";
    /** .. /** Image x-rgb. **. **/
    public static final String IMAGE_RGB_TYPE = "image/x-rgb";
    /** .. /** Image x-xbitmap. **. **/
    public static final String IMAGE_XBITMAP_TYPE = "image/x-xbitmap";
    /** .. /** Image x-xpixmap. **. **/
    public static final String IMAGE_XPIXMAP_TYPE = "image/x-xpixmap";
    /** .. /** Image x-xwindowdump. **. **/
    public static final String IMAGE_XWINDOWDUMP_TYPE = "image/x-xwindowdump";
    /** .. /** Text. **. **/
    public static final String TEXT_PREFIX = "text/";
    /** .. /** Text css. **. **/
    public static final String TEXT_CSS_TYPE = "text/css";
    /** .. /** Text csv. **. **/
    public static final String TEXT_CSV_TYPE = "text/csv";
    /** .. /** Text h323. **. **/
    public static final String TEXT_H323_TYPE = "text/h323";
    /** .. /** Text html. **. **/
    public static final String TEXT_HTML_TYPE = "text/html";
    /** .. /** Text iuls. **. **/
    public static final String TEXT_IULS_TYPE = "text/iuls";
    /** .. /** Text plain. **. **/
    public static final String TEXT_PLAIN_TYPE = "text/plain";
    /** .. /** Text rich text. **. **/
    public static final String TEXT_RICHTEXT_TYPE = "text/richtext";
    /** .. /** Text scriptlet. **. **/
    public static final String TEXT_SCRIPTLET_TYPE = "text/scriptlet";
    /** .. /** tab separated Text value. **. **/
    public static final String TEXT_TSV_TYPE = "text/tab-separated-values";
    /** .. /** Text webview html. **. **/
    public static final String TEXT_WEBVIEWHTML_TYPE = "text/webviewhtml";
    /** .. /** Text x-component. **. **/
    public static final String TEXT_COMPONENT_TYPE = "text/x-component";
    /** .. /** Text x-setext. **. **/
    public static final String TEXT_SETEXT_TYPE = "text/x-setext";
    /** .. /** Text x-vcard. **. **/
    public static final String TEXT_VCARD_TYPE = "text/x-vcard";
    /** .. /** Text xml. **. **/
    public static final String TEXT_XML_TYPE = "text/xml";
    /** .. /** Video type. **. **/
    public static final String VIDEO_PREFIX = "video/";
    /** .. /** Video mpeg. **. **/
    public static final String VIDEO_MPEG_TYPE = "video/mpeg";
    /** .. /** Video quick time. **. **/
    public static final String VIDEO_QUICKTIME_TYPE = "video/quicktime";
    /** .. /** Video x-la-asf. **. **/
    public static final String VIDEO_LA_ASF_TYPE = "video/x-la-asf";
    /** .. /** Video x-ms-asf. **. **/
    public static final String VIDEO_MS_ASF_TYPE = "video/x-ms-asf";
    /** .. /** Str Video avi type. **. **/
    public static final String VIDEO_AVI_TYPE = "video/avi";
    /** .. /** Video x-sgi-movie. **. **/
    public static final String VIDEO_SGI_MOVIE_TYPE = "video/x-sgi-movie";
    
    /** Application microsoft office access . **/
    public static final String MSACCESS_TYPE = "application/x-msaccess";
    /** Application ms-pkicertstore. **/
    public static final String PKICERTSTORE_TYPE = "application/vnd.ms-pkicertstore";
    /** Application application/octet-stream. **/
    public static final String OCTET_STREAM_TYPE = "application/octet-stream";
    /** Application application/olescript. **/
    public static final String OLESCRIPT_TYPE = "application/olescript";
    /** Application ms-works. **/
    public static final String MS_WORKS_TYPE = "application/vnd.ms-works";
    /** Application set-payment-initiation. **/
    public static final String PAYMENT_INITIATION_TYPE = "application/set-payment-initiation";
    /** Application MSword. **/
    public static final String MSWORD_TYPE = "application/msword";
    /** Application x-compressed. **/
    public static final String COMPRESSED_TYPE = "application/x-compressed";
    /** Application ENVOY. **/
    public static final String ENVOY_TYPE = "application/envoy";
    /** Application pics-rules. **/
    public static final String PICS_RULES_TYPE = "application/pics-rules";
    /** Application GTAR. **/
    public static final String GTAR_TYPE = "application/x-gtar";
    /** SET Application internet-property-stream. **/
    public static final String INTERNET_PROPERTY_STREAM_TYPE = "application/internet-property-stream";
    /** SET Application x-director. **/
    public static final String DIRECTOR_TYPE = "application/x-director";
    /** Application ms-outlook. **/
    public static final String OUTLOOK_TYPE = "application/vnd.ms-outlook";
    /** Application postscript. **/
    public static final String POSTSCRIPT_TYPE = "application/postscript";
    /** Application rft . **/
    public static final String RTF_TYPE = "application/rtf";
    /** Application set-registration-initiation. **/
    public static final String REGISTRATION_INITIATION_TYPE = "application/set-registration-initiation";
    /** Application x-iphone. **/
    public static final String IPHONE_TYPE = "application/x-iphone";
    /** Application ms-pkistl. **/
    public static final String PKISTL_TYPE = "application/vnd.ms-pkistl";
    /** Application x-cdf . **/
    public static final String CDF_TYPE = "application/x-cdf";
    /** Application x-dvi . **/
    public static final String DVI_TYPE = "application/x-dvi";
    /** Application pdf . **/
    public static final String PDF_TYPE = "application/pdf";
    /** Application vnd.ms-excel . **/
    public static final String EXCEL_TYPE = "application/vnd.ms-excel";
    /** Application x-gzip . **/
    public static final String GZIP_TYPE = "application/x-gzip";
    /** Application x-msdownload . **/
    public static final String MSDOWNLOAD_TYPE = "application/x-msdownload";
    /** Application x-compress . **/
    public static final String COMPRESS_TYPE = "application/x-compress";
    /** Application oda . **/
    public static final String ODA_TYPE = "application/oda";
    /** Application x-csh . **/
    public static final String CSH_TYPE = "application/x-csh";
    /** Application application. **/
    public static final String APPLICATION_PREFIX = "application/";
    /** Application x-latex. **/
    public static final String LATEX_TYPE = "application/x-latex";
    /** Application powerpoint. **/
    public static final String POWERPOINT_TYPE = "application/vnd.ms-powerpoint";
    /** Application HTA. **/
    public static final String HTA_TYPE = "application/hta";
    /** Application X-METAFILE. **/
    public static final String METAFILE_TYPE = "application/x-msmetafile";
    /** Application X-JAVASCRIPT. **/
    public static final String JAVASCRIPT_TYPE = "application/x-javascript";
    /** Application Binhex. **/
    public static final String BINHEX_TYPE = "application/mac-binhex40";
    /** Application internet-signup. **/
    public static final String INTERNET_SIGNUP_TYPE = "application/x-internet-signup";
    /** Application Cpio. **/
    public static final String CPIO_TYPE = "application/x-cpio";
    /** Application ms-project. **/
    public static final String PROJECT_TYPE = "application/vnd.ms-project";
    /** Application pkcs10. **/
    public static final String PKCS10_TYPE = "application/pkcs10";
    /** Application fractals. **/
    public static final String FRACTALS_TYPE = "application/fractals";
    /** Application x-mscardfile. **/
    public static final String MSCARDFILE_TYPE = "application/x-mscardfile";
    /** Application msclip. **/
    public static final String MSCLIP_TYPE = "application/x-msclip";
    /** Application pkiseccat. **/
    public static final String PKISECCAT_TYPE = "application/vnd.ms-pkiseccat";
    /** Application hdf. **/
    public static final String HDF_TYPE = "application/x-hdf";
    /** Application bcpio. **/
    public static final String BCPIO_TYPE = "application/x-bcpio";
    /** Application futuresplash. **/
    public static final String FUTURESPLASH_TYPE = "application/futuresplash";
    /** Application winhlp. **/
    public static final String WINHLP_TYPE = "application/winhlp";
    /** Application msmediaview. **/
    public static final String MSMEDIAVIEW_TYPE = "application/x-msmediaview";
    /** Application pkix-crl. **/
    public static final String PKIX_CRL_TYPE = "application/pkix-crl";
    /** Application msmoney. **/
    public static final String MSMONEY_TYPE = "application/x-msmoney";
    
}
