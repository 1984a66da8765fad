package pr;

/**
 * Every field here is implicitly public static final. All of them have constant initialisers, so
 * their values are copied into each class compiled against them. A changed number reaches such a
 * class only after that class is recompiled.
 */
public interface jprConstants
{
/**
 * Check results are grouped by hundreds: below 100 is a pass, 100..199 a warning, 200 and up an
 * error. Code / 100 gives the group, e.g. 202 / 100 = 2, an error. A test such as code >=
 * PR_CHKERR_WARNING also matches every error.
 */
int PR_CHKERR_OK                                       = 0; /* Data Okay                  */
/**
 * This value is below 100, so a missing checksum still counts in the pass group, not as a warning.
 */
int PR_CHKERR_NO_CHECKSUM                              = 1; /* No checksum available      */

/**
 * This value is the base of the warning group itself; specific warnings are base + 1, + 2.
 */
int PR_CHKERR_WARNING                                  =100; /* Data Warnings                  */
int PR_CHKERR_DATA_INTEGRITY                           =101; /* Data scan check digit failed   */
int PR_CHKERR_OCR_WARNING                              =102; /* OCR Data Warnings              */

/**
 * This value is the base of the error group; specific errors are base + 1 .. + 3.
 */
int PR_CHKERR_ERROR                                    =200; /* Data Errors                    */
int PR_CHKERR_ILLEGAL_CHAR                             =201; /* Illegal characters in field    */
int PR_CHKERR_ILLEGAL_CHECKSUM                         =202; /* Field have an illegal checksum */
int PR_CHKERR_CHECKSUM                                 =203; /* Field Checksum incorrect */


/* ------------------------------------------------------------------
 * DOCUMENT CODE TABLE
 * ------------------------------------------------------------------
 */

int PR_DOC_UNKNOWN                                     = 0;   /* This document code is unknown           */
/**
 * Generic document codes are 1..6, all below 100. The other codes come in blocks by hundreds, each
 * starting at a multiple of 100 plus 1 (101, 201, 301 ...). Code / 100 gives the block, e.g. 205 /
 * 100 = 2.
 */
int PR_DOC_PASSPORT                                    = 1;   /* Passport related document code          */
int PR_DOC_IDCARD                                      = 2;   /* Standard ID Card related document code  */
int PR_DOC_IDCARD2                                     = 3;   /* Alternative ID Card  document code      */
int PR_DOC_VISA                                        = 4;   /* Visa related document code              */
int PR_DOC_IDFRA                                       = 5;   /* France Identity card                    */
int PR_DOC_IDCARDPRE                                   = 6;   /* Previous ID Card document code          */

int PR_DOC_ACHUN                                       =101;  /* AC card document code                                   */
int PR_DOC_PNOCARD_HUN                                 =102;  /* Personal number card document code                      */
int PR_DOC_DLHUNF                                      =103;  /* Driver's license document code  Front Side 06/98 Hunary */
int PR_DOC_DLHUNB                                      =104;  /* Driver's license document code  Back Side 06/98 Hunary  */
int PR_DOC_IDHUNF                                      =105;  /* ID card document code    Front Side 06/98  Hungary      */
int PR_DOC_IDHUNB                                      =106;  /* ID card document code    Back Side 06/98  Hungary        */
int PR_DOC_IDHUNO                                      =107;  /* ID card document code    Overview 06/98   Hungary        */
int PR_DOC_DLHEUF                                      =108;  /* Driver's license document code  Front Side 06/98        */
int PR_DOC_DLHEUB                                      =109;  /* Driver's license document code  Back  Side 06/98        */
int PR_DOC_PPHUN                                       =110;  /* Passport for Hungary ( EU, STD, DIPL)                   */
int PR_DOC_E111HUNB                                    =111;  /* Social Security ID document code for OEP (Hungary)      */
int PR_DOC_HICHUNO                                     =112;  /* Social Security ID document code for EEKH (Hungary)     */
int PR_DOC_E111HUNB2                                   =113;  /* Social Security ID document code for OEP from 1995 (Hungary) */
int PR_DOC_HICHUNO2                                    =114;  /* Social Security ID document code for EEKH from 1995  (Hungary) */
int PR_DOC_HICHUNO3                                    =115;  /* Social Security ID document code for EEKH from 1999  (Hungary) */

int PR_DOC_IDESPF                                      =201;  /* ID card document code   Front Side     Spain    */
int PR_DOC_IDESPB                                      =202;  /* ID card document code   Back Side      Spain    */
int PR_DOC_IDESPBO                                     =203;  /* ID card document code   Back Side With OVD 4 lines  Spain */
int PR_DOC_IDESPFORF1                                  =204;  /* FOREIGN ID card document code for Spain     Front Side 10 lines  */
int PR_DOC_IDESPFORB1                                  =205;  /* FOREIGN ID card document code for Spain      Back Side 10 lines  */
int PR_DOC_IDESPFORF2                                  =206;  /* FOREIGN ID card document code for Spain      Front Side  8 lines */
int PR_DOC_IDESPFORB2                                  =207;  /* FOREIGN ID card document code for Spain       Back Side  8 lines */
int PR_DOC_IDESPF2                                     =208;  /* ID card document code   Front Side     Spain   New Format  */
int PR_DOC_IDESPB2                                     =209;  /* ID card document code   Back  Side     Spain   New Format  */

int PR_DOC_POSTAL_CHEQUE                               =301;  /* Postal cheque document code                  */

int PR_DOC_E111_5RF                                    =401;  /* e111 form A/ 5 French References  OEP (France)                */
int PR_DOC_E111_4RF                                    =402;  /* e111 form A/ 4 French References   OEP (France)               */

int PR_DOC_PPIND                                       =501;  /* Passport Delhi  India                          */
int PR_DOC_PPSGP_P                                     =502;  /* Passport Singapore                             */
int PR_DOC_PPSGP_PA                                    =503;  /* Passport Singapore                             */
int PR_DOC_PPSGP_BIO                                   =504;  /* Passport Singapore Bio                             */

int PR_DOC_ALB_DLF                                     =601;  /* Driver'license Albania                         */

int PR_DOC_MEX_CREDF                                   =701;  /* Driver'license Mexico Front                     */
int PR_DOC_MEX_CREDB                                   =702;  /* Driver'license Mexico Back                      */

int PR_DOC_IDHKG                                       =801;  /* ID card Hong Kong     */
int PR_DOC_IDCHN                                       =802;  /* ID card China         */
int PR_DOC_HKMP                                        =803;  /* ID card Hong Kong Macao return permit       */
int PR_DOC_HKIDC                                       =804;  /* ID card Hong Kong .                          */

int PR_DOC_IDRSA1                                      =901;  /* ID card Republic of South Africa    Front Side    */
int PR_DOC_IDRSA2                                      =902;  /* ID card Republic of South Africa    Back  Side    */


/* ------------------------------------------------------------------
 * DATA FIELD NUMBER TABLE
 * ------------------------------------------------------------------
 */

int PR_DF_UNKNOWN                                      =   0;   /* used with templates when size is unknown          */
/**
 * This value is the same as PR_DF_MRZ_FIELDS (1000), so a switch on field numbers cannot have both
 * as separate cases.
 */
int PR_DF_BLOCK                                        =1000;   /* used with templates when size is unknown          */
/**
 * Zone field numbers are a zone base plus an entity number from the PR_DFE_ list. The MRZ base is
 * 1000, VIZ is 2000 and formatted is 10000. For example 1113 - 1000 = 113, 2113 - 2000 = 113 and
 * 10113 - 10000 = 113 are all PR_DFE_BIRTH_DATE. Field % 100 leaves the part within its hundred,
 * e.g. 13.
 */
int PR_DF_PARTS                                        = 100;  /* lower digits of data field number identify parts  */
/**
 * These composite numbers 1..5 lie below the first named entity (101), so they cannot be taken for
 * one.
 */
int PR_DFE_COMPOSITE1                                  =   1;  /* used with composite  which has no own DF number   */
int PR_DFE_COMPOSITE2                                  =   2;  /* used with composite  which has no own DF number   */
int PR_DFE_COMPOSITE3                                  =   3;  /* used with composite  which has no own DF number   */
int PR_DFE_COMPOSITE4                                  =   4;  /* used with composite  which has no own DF number   */
int PR_DFE_COMPOSITE5                                  =   5;  /* used with composite  which has no own DF number   */
/**
 * Entity numbers are grouped by hundreds. 100s are personal and document data, 200s address, 300s
 * references, 400s images and biometrics, 500s authenticity, 600s further data.
 */
int PR_DFE_NAME                                        = 101;    /* Name                                              */
int PR_DFE_GIVENNAME                                   = 102;    /* First Name                                        */
int PR_DFE_SURNAME                                     = 103;    /* Family Name                                       */
int PR_DFE_SURNAME2                                    = 104;    /* Maiden Name                                       */
int PR_DFE_MAIDEN_NAME                                 = 107;    /* Maiden Name                                       */
int PR_DFE_MAIDEN_GIVENNAME                            = 108;    /* Maiden First Name                                 */
int PR_DFE_MAIDEN_SURNAME                              = 109;    /* Maiden Family Name                                */
int PR_DFE_BIRTH_DATE                                  = 113;    /* Date of Birth                                     */
int PR_DFE_BIRTH_PLACE                                 = 114;    /* Place of Birth                                    */
int PR_DFE_BIRTH_COUNTRY                               = 115;    /* Country of Birth                                  */
int PR_DFE_MOTHER_NAME                                 = 116;    /* Name of Mother                                    */
int PR_DFE_MOTHER_GIVENNAME                            = 117;    /* First Name of Mother                              */
int PR_DFE_MOTHER_SURNAME                              = 118;    /* Family Name of Mother                             */
int PR_DFE_NATIONALITY                                 = 119;    /* Nationality                                       */
int PR_DFE_SEX                                         = 120;    /* Sex                                               */
int PR_DFE_BIRTH_PROVINCE                              = 121;    /* Province of Birth                                 */
int PR_DFE_PARENTS_NAME                                = 122;    /* Parents name                                      */
int PR_DFE_DOCUMENT_NUMBER                             = 130;    /* Document Number                                   */
int PR_DFE_TYPE                                        = 131;    /* Type of Document                                  */
int PR_DFE_ISSUE_COUNTRY                               = 132;    /* Issue country                                     */
int PR_DFE_ISSUE_PLACE                                 = 133;    /* Place of Issue                                    */
int PR_DFE_ISSUE_DATE                                  = 135;    /* Date of Issue                                     */
int PR_DFE_EXPIRY_DATE                                 = 136;    /* Expiry Date                                       */
int PR_DFE_ISSUE_ORG                                   = 137;    /* Issuing office                                    */
int PR_DFE_PERSONAL_NUMBER                             = 140;    /* Personal Number                                   */
int PR_DFE_HEALTH_INS_NUMBER                           = 141;    /* Health insurance number                           */
int PR_DFE_PERSONAL_DATA1                              = 160;    /* Personal Data 1                                   */
int PR_DFE_PERSONAL_DATA2                              = 161;    /* Personal Data 2                                   */
/**
 * The x00 values (200, 300, 400, 500) head their group. Temporary address is a sub-block 220..227
 * inside the 200s, mirroring 200..206 with an offset of 20.
 */
int PR_DFE_ADDRESS                                     = 200;  /* Address                                           */
int PR_DFE_ADDR_ZIP                                    = 201;    /* Address Zip Code                                  */
int PR_DFE_ADDR_CITY                                   = 202;    /* Address City                                      */
int PR_DFE_ADDR_STREET                                 = 203;    /* Address Street                                    */
int PR_DFE_ADDR_HOUSE                                  = 204;    /* Address HOUSE                                     */
int PR_DFE_ADDR_FLAT                                   = 205;    /* Address FLAT                                      */
int PR_DFE_ADDR_DATE                                   = 206;    /* Address Date                                      */
int PR_DFE_ADDR_PROVINCE                               = 210;    /* Address Province                                  */
int PR_DFE_TEMPADDRESS                                 = 220;  /* Address                                           */
int PR_DFE_TEMPADDR_ZIP                                = 221;    /* Address Zip Code                                  */
int PR_DFE_TEMPADDR_CITY                               = 222;    /* Address City                                      */
int PR_DFE_TEMPADDR_STREET                             = 223;    /* Address Street                                    */
int PR_DFE_TEMPADDR_HOUSE                              = 224;    /* Address HOUSE                                     */
int PR_DFE_TEMPADDR_FLAT                               = 225;    /* Address FLAT                                      */
int PR_DFE_TEMPADDR_DATE                               = 226;    /* Address Date                                      */
int PR_DFE_TEMPADDR_DATEEND                            = 227;    /* DateEnd of TempAddress                                      */
int PR_DFE_REFERENCE                                   = 300;  /* Reference fields 300..399  For variable references*/
int PR_DFE_AMOUNT                                      = 301;    /* Amount                                            */
int PR_DFE_BANK_ACCOUNT                                = 302;    /* Bank account number                               */
int PR_DFE_POSTAL_REFERENCE                            = 303;    /* Postal reference number  (BarCode)                */
int PR_DFE_TRANSACTION_CODE                            = 304;    /* Transaction code    (BarCode)                     */
int PR_DFE_SUPPLIER                                    = 305;    /* Supplier    (BarCode)                     */
int PR_DFE_OUTPUT_CODE                                 = 306;    /* Output    (BarCode)                     */
/**
 * The biometric entries step by 10 (400, 420, 430, 440), leaving gaps inside the 400s.
 */
int PR_DFE_FACE                                        = 400;  /* Face image                                        */
int PR_DFE_SIGNATURE                                   = 420;    /* Signature                                         */
int PR_DFE_FINGERPRINT                                 = 430;    /* Finger print (later master finger)                */
int PR_DFE_IRIS                                        = 440;    /* Iris (later right iris)                           */
int PR_DFE_AUTHENTICITY                                = 500;  /* Authenticity checks (as a group)                  */
int PR_DFE_AUTHENTICITY1                               = 501;    /* Authenticity check 1                              */
int PR_DFE_AUTHENTICITY2                               = 502;    /* Authenticity check 2                              */
int PR_DFE_AUTHENTICITY3                               = 503;    /* Authenticity check 3                              */
int PR_DFE_AUTHENTICITY4                               = 504;    /* Authenticity check 4                              */
int PR_DFE_AUTHENTICITY5                               = 505;    /* Authenticity check 5                              */


int PR_DFE_TELEPHONE                                   = 600;   /* TELEPHONE                                       */
int PR_DFE_PROFESSION                                  = 601;   /* PROFESSION                                      */
int PR_DFE_TITLE                                       = 602;   /* TITLE                                           */
int PR_DFE_PERSONAL_SUMMARY                            = 603;   /* PERSONAL SUMMARY                                */
int PR_DFE_PROOF_OF_CITIZENSHIP                        = 604;   /* PROOF OF CITIZENSHIP                            */
int PR_DFE_OTHER_TD_NUMBERS                            = 605;   /* OTHER TD NUMBERS                                */
int PR_DFE_CUSTODY_INFORMATION                         = 606;   /* CUSTODY_INFORMATION                             */
int PR_DFE_OTHER_NAME                                  = 607;   /* OTHER_NAME                                      */
int PR_DFE_OTHER_PEOPLE                                = 608;   /* OTHER_PEOPLE                                    */
int PR_DFE_OBSERVATIONS                                = 609;   /* OBSERVATIONS                                    */
int PR_DFE_TAX                                         = 610;   /* TAX                                             */
int PR_DFE_FRONT_IMAGE                                 = 611;   /* Front Image                                             */
int PR_DFE_REAR_IMAGE                                  = 612;   /* REAR Image                                             */
int PR_DFE_PERSONALIZATION_DATE                        = 613;   /* Date of personalization of the document			*/
int PR_DFE_PERSONALIZATION_SYSTEM                      = 614;   /* System identifier of the document personalization */

/**
 * This is the highest entity number. It must stay below 1000: an entity of 1000 would give MRZ
 * 2000 = PR_DF_VIZ_FIELDS and VIZ 3000 = PR_DF_BC_FIELDS, so the zone blocks would overlap.
 */
int PR_DFE_DOCUMENT_DESCRIPTOR                         = 999;   /* DF for strucure describe document                */
/* for internal purposes dont use to communications ! */
int PR_DF_MRZ_FIELDS                                   =1000;  /* Machine Readable Zone dummy field                 */
/**
 * The row number is value - PR_DF_MRZ_FIELDS, e.g. 1002 - 1000 = 2.
 */
int PR_DF_MRZ1                                         =1001;    /* Machine Readable Zone  1st row ( only TD3)        */
int PR_DF_MRZ2                                         =1002;    /* Machine Readable Zone  2nd row                    */
int PR_DF_MRZ3                                         =1003;    /* Machine Readable Zone  3rd row                    */

/**
 * MRZ fields follow the 1000 + entity rule, e.g. 1130 - 1000 = 130 = PR_DFE_DOCUMENT_NUMBER.
 */
int PR_DF_MRZ_NAME                                     =1101;    /* Name                                              */
int PR_DF_MRZ_GIVENNAME                                =1102;    /* First Name                                        */
int PR_DF_MRZ_SURNAME                                  =1103;    /* Family Name                                       */
int PR_DF_MRZ_BIRTH_DATE                               =1113;    /* Date of Birth                                     */
int PR_DF_MRZ_NATIONALITY                              =1119;    /* Nationality                                       */
int PR_DF_MRZ_SEX                                      =1120;    /* Sex                                               */
int PR_DF_MRZ_DOCUMENT_NUMBER                          =1130;    /* Document Number                                   */
int PR_DF_MRZ_TYPE                                     =1131;    /* Type of Document                                  */
int PR_DF_MRZ_ISSUE_COUNTRY                            =1132;    /* Issue country                                     */
int PR_DF_MRZ_EXPIRY_DATE                              =1136;    /* Expiry Date                                       */
int PR_DF_MRZ_PERSONAL_DATA                            =1160;    /* Personal Data                                     */
int PR_DF_MRZ_PERSONAL_DATA2                           =1161;    /* Personal Data                                     */

/**
 * 1300 - 1000 = 300 = PR_DFE_REFERENCE, so the reference block 1300..1399 matches 300..399.
 */
int PR_DF_MRZ_REFERENCE                                =1300;  /* Reference fields 1300..1399 for variable references*/
int PR_DF_MRZ_AMOUNT                                   =1301;    /* Amount                                            */
int PR_DF_MRZ_BANK_ACCOUNT                             =1302;    /* Bank account number                               */
int PR_DF_MRZ_POSTAL_REFERENCE                         =1303;    /* Postal reference number  (BarCode)                */
int PR_DF_MRZ_TRANSACTION_CODE                         =1304;    /* Transaction code    (BarCode)                     */
int PR_DF_MRZ_SUPPLIER                                 =1305;    /* Supplier    (BarCode)                     */
int PR_DF_MRZ_OUTPUT_CODE                              =1306;    /* Output    (BarCode)                     */

/**
 * The VIZ base is 2000, so visual fields are 2000 + entity and stay below the bar code base 3000.
 */
int PR_DF_VIZ_FIELDS                                   =2000;  /* Visual zone dummy field                           */
/**
 * The row number is value - PR_DF_VIZ_FIELDS, e.g. 2003 - 2000 = 3.
 */
int PR_DF_VIZ1                                         =2001;    /* Visual Zone  1st row                              */
int PR_DF_VIZ2                                         =2002;    /* Visual Zone  2nd row                              */
int PR_DF_VIZ3                                         =2003;    /* Visual Zone  3rd row                              */

/**
 * VIZ fields follow the 2000 + entity rule, e.g. 2104 - 2000 = 104 = PR_DFE_SURNAME2.
 */
int PR_DF_VIZ_NAME                                     =2101;    /* Name                                              */
int PR_DF_VIZ_GIVENNAME                                =2102;    /* First Name                                        */
int PR_DF_VIZ_SURNAME                                  =2103;    /* Family Name                                       */
int PR_DF_VIZ_SURNAME2                                 =2104;    /* Maiden Name                                       */
int PR_DF_VIZ_MAIDEN_NAME                              =2107;    /* Maiden Name                                       */
int PR_DF_VIZ_BIRTH_DATE                               =2113;    /* Date of Birth                                     */
int PR_DF_VIZ_BIRTH_PLACE                              =2114;    /* Place of Birth                                    */
int PR_DF_VIZ_BIRTH_COUNTRY                            =2115;    /* Country of Birth                                  */
int PR_DF_VIZ_MOTHER_NAME                              =2116;    /* Name of Mother                                    */
int PR_DF_VIZ_NATIONALITY                              =2119;    /* Nationality                                       */
int PR_DF_VIZ_SEX                                      =2120;    /* Sex                                               */
int PR_DF_VIZ_BIRTH_PROVINCE                           =2121;    /* Province of Birth                                 */
int PR_DF_VIZ_PARENTS_NAME                             =2122;    /* Parents name                                      */
int PR_DF_VIZ_DOCUMENT_NUMBER                          =2130;    /* Document Number                                   */
int PR_DF_VIZ_TYPE                                     =2131;    /* Type of Document                                  */
int PR_DF_VIZ_ISSUE_COUNTRY                            =2132;    /* Issue country                                     */
int PR_DF_VIZ_ISSUE_PLACE                              =2133;    /* Place of Issue                                    */
int PR_DF_VIZ_ISSUE_DATE                               =2135;    /* Date of Issue                                     */
int PR_DF_VIZ_EXPIRY_DATE                              =2136;    /* Expiry Date                                       */
int PR_DF_VIZ_ISSUE_ORG                                =2137;    /* Issuing office                                    */
int PR_DF_VIZ_PERSONAL_NUMBER                          =2140;    /* Personal Number                                   */
int PR_DF_VIZ_HEALTH_INS_NUMBER                        =2141;    /* Health insurance number                           */

/**
 * 2200 - 2000 = 200 = PR_DFE_ADDRESS. Temporary address below follows as 2220 = 2000 + 220.
 */
int PR_DF_VIZ_ADDRESS                                  =2200;  /* Address                                           */
int PR_DF_VIZ_ADDR_ZIP                                 =2201;    /* Address Zip Code                                  */
int PR_DF_VIZ_ADDR_CITY                                =2202;    /* Address City                                      */
int PR_DF_VIZ_ADDR_STREET                              =2203;    /* Address Street                                    */
int PR_DF_VIZ_ADDR_HOUSE                               =2204;    /* Address HOUSE                                     */
int PR_DF_VIZ_ADDR_FLAT                                =2205;    /* Address FLAT                                      */
int PR_DF_VIZ_ADDR_DATE                                =2206;    /* Address Date                                      */
int PR_DF_VIZ_ADDR_PROVINCE                            =2210;    /* Address Province                                  */

int PR_DF_VIZ_TEMPADDRESS                              =2220;  /* Address                                           */
int PR_DF_VIZ_TEMPADDR_ZIP                             =2221;    /* Address Zip Code                                  */
int PR_DF_VIZ_TEMPADDR_CITY                            =2222;    /* Address City                                      */
int PR_DF_VIZ_TEMPADDR_STREET                          =2223;    /* Address Street                                    */
int PR_DF_VIZ_TEMPADDR_HOUSE                           =2224;    /* Address HOUSE                                     */
int PR_DF_VIZ_TEMPADDR_FLAT                            =2225;    /* Address FLAT                                      */
int PR_DF_VIZ_TEMPADDR_DATE                            =2226;    /* Address Date                                      */
int PR_DF_VIZ_TEMPADDR_DATEEND                         =2227;    /* DateEnd of TempAddress                            */

/**
 * 2300 - 2000 = 300, the same reference block as PR_DFE_REFERENCE.
 */
int PR_DF_VIZ_REFERENCE                                =2300;  /* Reference fields 2300..2399                       */
int PR_DF_VIZ_AMOUNT                                   =2301;    /* Amount                                            */

/**
 * 2400 - 2000 = 400 and 2500 - 2000 = 500 match PR_DFE_FACE and PR_DFE_AUTHENTICITY.
 */
int PR_DF_VIZ_FACE                                     =2400;  /* Face image                                        */
int PR_DF_VIZ_SIGNATURE                                =2420;    /* Signature                                         */
int PR_DF_VIZ_FINGERPRINT                              =2430;    /* Finger print (later master finger)                */
int PR_DF_VIZ_IRIS                                     =2440;    /* Iris (later right iris)                           */
int PR_DF_VIZ_AUTHENTICITY                             =2500;  /* Authenticity checks (as a group)                  */
int PR_DF_VIZ_AUTHENTICITY1                            =2501;    /* Authenticity check 1                              */
int PR_DF_VIZ_AUTHENTICITY2                            =2502;    /* Authenticity check 2                              */
int PR_DF_VIZ_AUTHENTICITY3                            =2503;    /* Authenticity check 3                              */
int PR_DF_VIZ_AUTHENTICITY4                            =2504;    /* Authenticity check 4                              */
int PR_DF_VIZ_AUTHENTICITY5                            =2505;    /* Authenticity check 5                              */

/**
 * The bar code base is 3000; the index of a bar code is value - 3000, so PR_DF_BC1 is 1.
 */
int PR_DF_BC_FIELDS                                    =3000;  /* BarCode fields                        */
int PR_DF_BC1                                          =3001;    /* 1st BarCode                             */

/**
 * 0x00400000 is 4194304, far above any decimal field number in this file (the formatted block tops
 * out at 10000 + 999), so RFID numbers cannot collide with them.
 */
int PR_DF_RFID_FIELDS                                  =0x00400000;  /* RFID  dummy field                       */
/**
 * Each RFID entry adds a multiple of 0x10000 (65536) to the base. (value >> 16) & 0xF gives 1 for
 * MRZ up to 5 for signature, and the low 16 bits are zero.
 */
int PR_DF_RFID_MRZ                                     =0x00410000;    /*  RFID MRZ-Info                          */
int PR_DF_RFID_FACE                                    =0x00420000;    /*  RFID Face-Info                         */
int PR_DF_RFID_FINGERPRINT                             =0x00430000;    /*  RFID Finger-Info                       */
int PR_DF_RFID_IRIS                                    =0x00440000;    /*  RFID Iris    Info                      */
int PR_DF_RFID_SIGNATURE                               =0x00450000;    /*  	RFID Signature    Info                      */

/**
 * The formatted base is 10000, above all other decimal blocks, and formatted fields are 10000 +
 * entity.
 */
int PR_DF_FORMATTED                                    = 10000;  /* formated Document  dummy field                    */
/**
 * For example 10101 - 10000 = 101 = PR_DFE_NAME.
 */
int PR_DF_NAME                                         = 10101;    /* Name                                              */
int PR_DF_GIVENNAME                                    = 10102;    /* First Name                                        */
int PR_DF_SURNAME                                      = 10103;    /* Family Name                                       */
int PR_DF_SURNAME2                                     = 10104;    /* Maiden Name                                       */
int PR_DF_MAIDEN_NAME                                  = 10107;    /* Maiden Name                                       */
int PR_DF_MAIDEN_GIVENNAME                             = 10108;    /* Maiden First Name                                 */
int PR_DF_MAIDEN_SURNAME                               = 10109;    /* Maiden Family Name                                */
int PR_DF_BIRTH_DATE                                   = 10113;    /* Date of Birth                                     */
int PR_DF_BIRTH_PLACE                                  = 10114;    /* Place of Birth                                    */
int PR_DF_BIRTH_COUNTRY                                = 10115;    /* Country of Birth                                  */
int PR_DF_MOTHER_NAME                                  = 10116;    /* Name of Mother                                    */
int PR_DF_MOTHER_GIVENNAME                             = 10117;    /* First Name of Mother                              */
int PR_DF_MOTHER_SURNAME                               = 10118;    /* Family Name of Mother                             */
int PR_DF_NATIONALITY                                  = 10119;    /* Nationality                                       */
int PR_DF_SEX                                          = 10120;    /* Sex                                               */
int PR_DF_BIRTH_PROVINCE                               = 10121;    /* Province of Birth                                 */
int PR_DF_PARENTS_NAME                                 = 10122;    /* Parents name                                      */
int PR_DF_DOCUMENT_NUMBER                              = 10130;    /* Document Number                                   */
int PR_DF_TYPE                                         = 10131;    /* Type of Document                                  */
int PR_DF_ISSUE_COUNTRY                                = 10132;    /* Issue country                                     */
int PR_DF_ISSUE_PLACE                                  = 10133;    /* Place of Issue                                    */
int PR_DF_ISSUE_DATE                                   = 10135;    /* Date of Issue                                     */
int PR_DF_EXPIRY_DATE                                  = 10136;    /* Expiry Date                                       */
int PR_DF_ISSUE_ORG                                    = 10137;    /* Issuing office                                    */
int PR_DF_PERSONAL_NUMBER                              = 10140;    /* Personal Number                                   */
int PR_DF_HEALTH_INS_NUMBER                            = 10141;    /* Health insurance number                           */
int PR_DF_PERSONAL_DATA                                = 10160;    /* Personal Data                                     */
int PR_DF_PERSONAL_DATA2                               = 10161;    /* Personal Data                                     */

int PR_DF_ADDR_ZIP                                     = 10201;    /* Address Zip Code                                  */
int PR_DF_ADDR_CITY                                    = 10202;    /* Address City                                      */
int PR_DF_ADDR_STREET                                  = 10203;    /* Address Street                                    */
int PR_DF_ADDR_HOUSE                                   = 10204;    /* Address HOUSE                                     */
int PR_DF_ADDR_FLAT                                    = 10205;    /* Address FLAT                                      */
int PR_DF_ADDR_DATE                                    = 10206;    /* Address Date                                      */
int PR_DF_ADDR_PROVINCE                                = 10210;    /* Address Province                                  */
int PR_DF_TEMPADDR_ZIP                                 = 10221;    /* Address Zip Code                                  */
int PR_DF_TEMPADDR_CITY                                = 10222;    /* Address City                                      */
int PR_DF_TEMPADDR_STREET                              = 10223;    /* Address Street                                    */
int PR_DF_TEMPADDR_HOUSE                               = 10224;    /* Address HOUSE                                     */
int PR_DF_TEMPADDR_FLAT                                = 10225;    /* Address FLAT                                      */
int PR_DF_TEMPADDR_DATE                                = 10226;    /* Address Date                                      */
int PR_DF_TEMPADDR_DATEEND                             = 10227;    /* DateEnd of TempAddress                            */
/**
 * 10300 - 10000 = 300, the same reference block as PR_DFE_REFERENCE.
 */
int PR_DF_REFERENCE                                    = 10300;  /* Reference fields 10300..10399                     */
int PR_DF_AMOUNT                                       = 10301;    /* Amount                                            */
int PR_DF_BANK_ACCOUNT                                 = 10302;    /* Bank account number                               */
int PR_DF_POSTAL_REFERENCE                             = 10303;    /* Postal reference number  (BarCode)                */
int PR_DF_TRANSACTION_CODE                             = 10304;    /* Transaction code    (BarCode)                     */
int PR_DF_SUPPLIER                                     = 10305;    /* Supplier    (BarCode)                     */
int PR_DF_OUTPUT_CODE                                  = 10306;    /* Output    (BarCode)                     */



/**
 * These two follow the 10000 + entity rule despite their order: 10500 - 10000 = 500 =
 * PR_DFE_AUTHENTICITY, and 10400 - 10000 = 400 = PR_DFE_FACE.
 */
int PR_DF_AUTHENTICITY                                 =10500;  /* Authenticity checks (as a group)                  */
int PR_DF_FACE                                         =10400;  /* Face image                                        */

/* ------------------------------------------------------------------
 * PROPERTY TYPE DEFINITIONS
 * ------------------------------------------------------------------
 */
int PR_PROP_TYPE_BASE                                  =(0);
/**
 * The general and composite bases sit high (0x00F00000 = 15728640), clear of the small plain
 * property types 1..3 that sit directly on base 0.
 */
int PR_PROP_TYPE_GENERAL                               =(PR_PROP_TYPE_BASE + 0x00F00000);
int PR_PROP_TYPE_COMPOSITE                             =(PR_PROP_TYPE_BASE + 0x00F10000);

int PR_PROP_TYPE_BARCODE_TYPE                          =(PR_PROP_TYPE_BASE + 1);
int PR_PROP_TYPE_RFID_FILES                            =(PR_PROP_TYPE_BASE + 2);
int PR_PROP_TYPE_CONFIDENCE                            =(PR_PROP_TYPE_BASE + 3);

/**
 * Composite property types are the composite base plus a running count, e.g.
 * PR_PROP_TYPE_FEATURE_POINTS = 0x00F10000 + 3 = 0x00F10003. The matching struct data types below
 * use offsets 1, 2, 4, 8 instead, so an offset from one list cannot be reused in the other.
 */
int PR_PROP_TYPE_FACIAL_RECORD_HEADER               =(PR_PROP_TYPE_COMPOSITE + 1);
int PR_PROP_TYPE_FACIAL_INFORMATION                 =(PR_PROP_TYPE_COMPOSITE + 2);
int PR_PROP_TYPE_FEATURE_POINTS                     =(PR_PROP_TYPE_COMPOSITE + 3);
int PR_PROP_TYPE_IMAGE_INFORMATION                  =(PR_PROP_TYPE_COMPOSITE + 4);

/* ------------------------------------------------------------------
 * PROPERTY DATA TYPE DEFINITIONS
 * ------------------------------------------------------------------
 */

int PR_DATA_TYPE_BINARY        =(0x00);
/**
 * The high hex digit groups the data kinds: 0x0_ for text and binary, 0x1_ for integers, 0x2_ for
 * date and time.
 */
int PR_DATA_TYPE_ASCII         =(0x01);
int PR_DATA_TYPE_UNICODE       =(0x02);
/**
 * For integers the low hex digit equals the width in bytes: 0x11 is 1, 0x12 is 2, 0x14 is 4, so
 * 0x14 & 0x0F = 4.
 */
int PR_DATA_TYPE_INT8          =(0x11);
int PR_DATA_TYPE_INT16         =(0x12);
int PR_DATA_TYPE_INT32         =(0x14);
int PR_DATA_TYPE_DATETIME      =(0x20);
int PR_DATA_TYPE_DATE          =(0x21);
int PR_DATA_TYPE_TIME          =(0x22);
/**
 * The low byte of this base is 0x00, so adding the struct offsets 1, 2, 4, 8 touches only the low
 * hex digit.
 */
int PR_DATA_TYPE_STRUCT        =(0x6BC0100);

/**
 * The offsets are distinct powers of two, so each struct type differs from the base in exactly one
 * bit.
 */
int PR_DATA_TYPE_STRUCT_FACIAL_RECORD_HEADER        =(PR_DATA_TYPE_STRUCT+1);
int PR_DATA_TYPE_STRUCT_FACIAL_INFORMATION          =(PR_DATA_TYPE_STRUCT+2);
int PR_DATA_TYPE_STRUCT_FEATURE_POINTS              =(PR_DATA_TYPE_STRUCT+4);
int PR_DATA_TYPE_STRUCT_IMAGE_INFORMATION           =(PR_DATA_TYPE_STRUCT+8);

/* ------------------------------------------------------------------
 * CONSTANT VALUE DEFINITIONS
 * ------------------------------------------------------------------
 */

int PR_UMODE_DISCONNECT                                =0   ;/* Until user releases the scanner */
int PR_UMODE_NORMAL_USE                                =1   ;/* Normal use */
int PR_UMODE_FULL_CONTROL                              =2   ;/* Takes the autocapture off */

/**
 * Each non-zero mode is a separate single bit (1, 2, 4). A test with & on one of them never
 * matches another, and PR_FRMODE_NULL has no bit set.
 */
int PR_FRMODE_NULL                                     =0   ;/* The scanner works as normal */
int PR_FRMODE_PREVIEWLIGHT                             =1   ;/* Turns the white LED on and reads a preview image */
int PR_FRMODE_UVLEDWARMING                             =2   ;/* Turns the UV LED on to warm it */
int PR_FRMODE_TESTDOCUMENT                             =4   ;/* Turns all of the lamps on, one by one and captures a test document */


/**
 * These modes are plain sequential values 0..3, not bits.
 */
int PR_TDM_COMBINED                                    =0   ;/* Default mode, the TD mode is combined from the TD opener and transport mechanism */
int PR_TDM_COMBINEDMOVEABLE                            =1   ;/* The TD is kept moving in the device */
int PR_TDM_FORCEDSOFTWARE                              =2   ;/* In this mode the TD is moved under the software control (normal passport reader work mode) */
int PR_TDM_DELAYEDHARDWARE                             =3   ;/* In this mode the TD is moved under the hardware control (normal ID reader work mode) */

/**
 * This mask covers only the top byte and is negative as a Java int (-16777216). Read the page with
 * >>> 24 rather than >> 24, which would sign-extend; e.g. 0x02000000 >>> 24 = 2.
 */
int PR_OW_MASK                                         =0xFF000000       ;/* Base mask */
int PR_OW_DEFAULT                                      =0x00000000;/* default */
/**
 * Page values set bits only in the top byte, so (x & PR_OW_MASK) isolates them from the low 24
 * bits.
 */
int PR_OW_1ST                                          =0x01000000;/* 1st page */
int PR_OW_2ND                                          =0x02000000;/* 2nd page */


      /* Capture Light Types */

int PR_LIGHT_OFF                                       =0;
/**
 * Light types are plain enumeration values, not bits: WHITE | INFRA (1 | 2) equals UV (3).
 */
int PR_LIGHT_WHITE                                     =1;
int PR_LIGHT_INFRA                                     =2;
int PR_LIGHT_UV                                        =3;
int PR_LIGHT_COAXIAL                                   =4;
int PR_LIGHT_KINEGRAM                                  =5;
int PR_LIGHT_RED                                       =17;


/**
 * Document positions use 0, 1, 2, 4, so PR_TD_IN is 4, not 3.
 */
int PR_TD_OUT                                          =0   ;/* Document outside of present position. */
int PR_TD_MOVE                                         =1   ;/* Document under motion. */
int PR_TD_NOMOVE                                       =2   ;/* Document not moved. */
int PR_TD_IN                                           =4   ;/* Document in present position. */


        /* Bar Code types  */

int PR_BCTYPE_EAN8                                     =1;
int PR_BCTYPE_EAN13                                    =2;
int PR_BCTYPE_CODE39                                   =3;
int PR_BCTYPE_CODE128                                  =4;
int PR_BCTYPE_PDF417                                   =5;
int PR_BCTYPE_INTER25                                  =6;


int PR_IT_ORIGINAL                                     =0;
int PR_IT_DOCUMENT                                     =1;
int PR_IT_PREVIEW                                      =2;


/**
 * Event triggers are plain values 1 and 2.
 */
int PR_ET_LED                                          =1;      /* Event triggered by the LED warming */
int PR_ET_CAPTURE                                      =2; /* Event triggered by an image or 3 images capture */


/**
 * Event codes and window message codes below name the same events with different numbers:
 * PR_EV_PAGECAPTURED is 101 but PR_WM_PAGECAPTURED is 1. A code from one list cannot be used where
 * the other is expected without mapping.
 */
int PR_EV_UVLEDWARMING                                 =1;
int PR_EV_PAGECAPTURED                                 =101;
int PR_EV_IMAGECAPTURED                                =102;
int PR_EV_CAPTURESTARTED                               =103;
int PR_EV_NOIMAGEINFO                                  =104;


/**
 * Window message codes run upward from 0 with no gaps up to 9.
 */
int PR_WM_UVLEDWARMING                                 = 0;
int PR_WM_PAGECAPTURED                                 = 1;
int PR_WM_IMAGECAPTURED                                = 2;
int PR_WM_CAPTURESTARTED                               = 3;
int PR_WM_NOIMAGEINFO                                  = 4;

int PR_WM_PREVIEWCAPTURED                              = 5;
int PR_WM_MOTIONDETECTION                              = 6;

int PR_WM_BUTTON                                       = 7;
int PR_WM_POWER                                        = 8;
int PR_WM_CONNECTION                                   = 9;



/**
 * This bound is well above the highest message code assigned here (9). In Java, 1 << 31 is already
 * negative, so 31 is the largest shift that stays within one int.
 */
int PR_WM_LAST_VALUE                                   = 31;


/**
 * Formats are 1 and 2, separate single bits.
 */
int PR_DFF_XML                                          = 1;
int PR_DFF_ZIPPED                                       = 2;

/* ------------------------------------------------------------------
 * DATA SET TYPE DEFINITIONS
 * ------------------------------------------------------------------
 */

int PR_RFID_EF_COM        =0x00;
/**
 * For the data groups the value equals the group number: DG1 is 0x01 and DG16 is 0x10 (16). The
 * other files sit at 0x00 and 0x1F, outside 1..16.
 */
int PR_RFID_EF_DG1        =0x01;
int PR_RFID_EF_DG2        =0x02;
int PR_RFID_EF_DG3        =0x03;
int PR_RFID_EF_DG4        =0x04;
int PR_RFID_EF_DG5        =0x05;
int PR_RFID_EF_DG6        =0x06;
int PR_RFID_EF_DG7        =0x07;
int PR_RFID_EF_DG8        =0x08;
int PR_RFID_EF_DG9        =0x09;
int PR_RFID_EF_DG10       =0x0A;
int PR_RFID_EF_DG11       =0x0B;
int PR_RFID_EF_DG12       =0x0C;
int PR_RFID_EF_DG13       =0x0D;
int PR_RFID_EF_DG14       =0x0E;
int PR_RFID_EF_DG15       =0x0F;
int PR_RFID_EF_DG16       =0x10;
int PR_RFID_EF_SOD        =0x1F;
/**
 * 0xFFFFFFFF is -1 and 0xFFFFFFFE is -2 as Java ints. Both lie outside 0x00..0x1F, so they never
 * equal a single file id, and ordered comparisons treat them as below every file id.
 */
int PR_RFID_EF_ALL       =0xFFFFFFFF;
int PR_RFID_EF_SEL       =0xFFFFFFFE;

/**
 * Power state uses the low hex digit and battery state the high one. For status 0x12, status &
 * PR_PWR_MASK = 2 (on) and status & PR_BATTERY_MASK = 0x10 (available).
 */
int PR_PWR_MASK        =0x0F;
/**
 * Power values are compared unshifted against status & PR_PWR_MASK.
 */
int PR_PWR_UNKNOWN        =0;
int PR_PWR_OFF            =1;
int PR_PWR_ON             =2;
/**
 * Battery values are already in the high digit, so compare status & PR_BATTERY_MASK directly
 * without shifting. For status 0x22 that gives 0x20 (unknown) while power is 2 (on).
 */
int PR_BATTERY_MASK     =0xF0;
int PR_BATTERY_UNAVAILABLE       =0;
int PR_BATTERY_AVAILABLE        =0x10;
int PR_BATTERY_UNKNOWN          =0x20;


/**
 * Off is 0; every other value here has bit 0x80 set.
 */
int PR_SLC_OFF         =0;
/**
 * The colours differ only in the low bits (0x81, 0x82, 0x83). Testing 0x80 alone cannot tell
 * PR_SLC_ANY (0xFF) from a colour.
 */
int PR_SLC_GREEN       =0x81;
int PR_SLC_RED         =0x82;
int PR_SLC_ORANGE      =0x83;
int PR_SLC_ANY         =0xFF;

/**
 * Key states are plain values 0..3.
 */
int PR_KEY_UNKNOWN         = 0;
int PR_KEY_PRESSED         = 1;
int PR_KEY_RELEASED        = 2;
int PR_KEY_NOKEY           = 3;

/**
 * Key ids are written in hex and lie far above the key states 0..3, so an id never equals a state.
 */
int PR_KEY_POWER          =0x10101;
int PR_KEY_START          =0x10110;

/**
 * This is a String constant and is copied into callers at compile time, so callers report the
 * version they were compiled with.
 */
String JPR_VERSION = "2.0.11.0";
}
