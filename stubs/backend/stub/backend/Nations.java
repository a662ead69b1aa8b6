// Part of the backend stand-in (see Backend): for each country (by alpha-2 code), its main language, in
// which the country has its native name, and what its people are called (an underscore stands for a space).
package stub.backend;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Nations {
    private static final String TABLE = "AD:ca:Andorran AE:ar:Emirati AF:fa:Afghan AG:en:Antiguan AI:en:Anguillian AL:sq:Albanian "
            + "AM:hy:Armenian AO:pt:Angolan AQ:en:Antarctic AR:es:Argentine AS:en:American_Samoan AT:de:Austrian "
            + "AU:en:Australian AW:nl:Aruban AX:sv:Ålandish AZ:az:Azerbaijani BA:bs:Bosnian BB:en:Barbadian "
            + "BD:bn:Bangladeshi BE:nl:Belgian BF:fr:Burkinabe BG:bg:Bulgarian BH:ar:Bahraini BI:fr:Burundian "
            + "BJ:fr:Beninese BL:fr:Saint_Barthélemy_Islander BM:en:Bermudian BN:ms:Bruneian BO:es:Bolivian "
            + "BQ:nl:Dutch BR:pt:Brazilian BS:en:Bahamian BT:dz:Bhutanese BV:nb:Norwegian BW:tn:Motswana "
            + "BY:be:Belarusian BZ:en:Belizean CA:en:Canadian CC:en:Cocos_Islander CD:fr:Congolese "
            + "CF:fr:Central_African CG:fr:Congolese CH:de:Swiss CI:fr:Ivorian CK:en:Cook_Islander CL:es:Chilean "
            + "CM:fr:Cameroonian CN:zh:Chinese CO:es:Colombian CR:es:Costa_Rican CU:es:Cuban CV:pt:Cape_Verdean "
            + "CW:nl:Curaçaoan CX:en:Christmas_Islander CY:el:Cypriot CZ:cs:Czech DE:de:German DJ:fr:Djiboutian "
            + "DK:da:Danish DM:en:Dominican DO:es:Dominican DZ:ar:Algerian EC:es:Ecuadorean EE:et:Estonian "
            + "EG:ar:Egyptian EH:ar:Sahrawi ER:ti:Eritrean ES:es:Spanish ET:am:Ethiopian FI:fi:Finnish "
            + "FJ:en:Fijian FK:en:Falkland_Islander FM:en:Micronesian FO:fo:Faroese FR:fr:French GA:fr:Gabonese "
            + "GB:en:British GD:en:Grenadian GE:ka:Georgian GF:fr:Guianan GG:en:Guernsey GH:en:Ghanaian "
            + "GI:en:Gibraltarian GL:kl:Greenlandic GM:en:Gambian GN:fr:Guinean GP:fr:Guadeloupian "
            + "GQ:es:Equatorial_Guinean GR:el:Greek GS:en:South_Georgian GT:es:Guatemalan GU:en:Guamanian "
            + "GW:pt:Guinea-Bissauan GY:en:Guyanese HK:zh:Hong_Konger HM:en:Heard_and_McDonald_Islander "
            + "HN:es:Honduran HR:hr:Croatian HT:fr:Haitian HU:hu:Hungarian ID:id:Indonesian IE:ga:Irish "
            + "IL:he:Israeli IM:en:Manx IN:hi:Indian IO:en:Indian IQ:ar:Iraqi IR:fa:Iranian IS:is:Icelander "
            + "IT:it:Italian JE:en:Channel_Islander JM:en:Jamaican JO:ar:Jordanian JP:ja:Japanese KE:sw:Kenyan "
            + "KG:ky:Kirghiz KH:km:Cambodian KI:en:I-Kiribati KM:fr:Comoran KN:en:Kittitian KP:ko:North_Korean "
            + "KR:ko:South_Korean KW:ar:Kuwaiti KY:en:Caymanian KZ:kk:Kazakhstani LA:lo:Laotian LB:ar:Lebanese "
            + "LC:en:Saint_Lucian LI:de:Liechtensteiner LK:si:Sri_Lankan LR:en:Liberian LS:st:Mosotho "
            + "LT:lt:Lithuanian LU:lb:Luxembourger LV:lv:Latvian LY:ar:Libyan MA:ar:Moroccan MC:fr:Monegasque "
            + "MD:ro:Moldovan ME:sr:Montenegrin MF:fr:Saint_Martin_Islander MG:fr:Malagasy MH:mh:Marshallese "
            + "MK:mk:Macedonian ML:fr:Malian MM:my:Burmese MN:mn:Mongolian MO:zh:Macanese "
            + "MP:en:Northern_Mariana_Islander MQ:fr:Martinican MR:en:Mauritanian MS:en:Montserratian "
            + "MT:mt:Maltese MU:en:Mauritian MV:dv:Maldivan MW:ny:Malawian MX:es:Mexican MY:ms:Malaysian "
            + "MZ:pt:Mozambican NA:en:Namibian NC:fr:New_Caledonian NE:fr:Nigerien NF:en:Norfolk_Islander "
            + "NG:en:Nigerian NI:es:Nicaraguan NL:nl:Dutch NO:nb:Norwegian NP:ne:Nepalese NR:en:Nauruan "
            + "NU:en:Niuean NZ:en:New_Zealander OM:ar:Omani PA:es:Panamanian PE:es:Peruvian "
            + "PF:fr:French_Polynesian PG:en:Papua_New_Guinean PH:fil:Filipino PK:ur:Pakistani PL:pl:Polish "
            + "PM:fr:Saint-Pierrais PN:en:Pitcairn_Islander PR:es:Puerto_Rican PS:ar:Palestinian PT:pt:Portuguese "
            + "PW:en:Palauan PY:es:Paraguayan QA:ar:Qatari RE:fr:Réunionese RO:ro:Romanian RS:sr:Serbian "
            + "RU:ru:Russian RW:rw:Rwandan SA:ar:Saudi_Arabian SB:en:Solomon_Islander SC:fr:Seychellois "
            + "SD:ar:Sudanese SE:sv:Swedish SG:en:Singaporean SH:en:Saint_Helenian SI:sl:Slovene SJ:nb:Norwegian "
            + "SK:sk:Slovak SL:en:Sierra_Leonean SM:it:Sammarinese SN:fr:Senegalese SO:so:Somali SR:nl:Surinamer "
            + "SS:en:South_Sudanese ST:pt:Sao_Tomean SV:es:Salvadoran SX:nl:St._Maartener SY:ar:Syrian SZ:ss:Swazi "
            + "TC:en:Turks_and_Caicos_Islander TD:fr:Chadian TF:fr:French TG:fr:Togolese TH:th:Thai TJ:tg:Tadzhik "
            + "TK:en:Tokelauan TL:pt:East_Timorese TM:tk:Turkmen TN:ar:Tunisian TO:to:Tongan TR:tr:Turkish "
            + "TT:en:Trinidadian TV:en:Tuvaluan TW:zh:Taiwanese TZ:sw:Tanzanian UA:uk:Ukrainian UG:en:Ugandan "
            + "UM:en:American US:en:American UY:es:Uruguayan UZ:uz:Uzbekistani VA:it:Vatican "
            + "VC:en:Saint_Vincentian VE:es:Venezuelan VG:en:Virgin_Islander VI:en:Virgin_Islander "
            + "VN:vi:Vietnamese VU:bi:Ni-Vanuatu WF:fr:Wallis_and_Futuna_Islander WS:sm:Samoan YE:ar:Yemeni "
            + "YT:fr:Mahoran ZA:af:South_African ZM:en:Zambian ZW:sn:Zimbabwean";
    private static final Map<String, String[]> NATIONS = new HashMap<>();

    static {
        for (String entry : TABLE.trim().split(" +")) {
            String[] fields = entry.split(":");
            NATIONS.put(fields[0], new String[]{fields[1], fields[2].replace('_', ' ')});
        }
    }

    /** The country's name in its own language. */
    static String nativeName(String alpha2) {
        String[] nation = NATIONS.get(alpha2);
        return new Locale("", alpha2).getDisplayCountry(new Locale(nation == null ? "en" : nation[0]));
    }

    static String demonym(String alpha2) {
        String[] nation = NATIONS.get(alpha2);
        return nation == null ? null : nation[1];
    }
}
