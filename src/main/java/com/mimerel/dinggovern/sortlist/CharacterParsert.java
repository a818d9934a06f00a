/*
 * Converts each character to lower-case pinyin in several steps. It first finds the character's
 * GB2312 code, then finds the last run start at or below that code in RUN_START. The entry at the
 * same index in RUN_SPELL gives the syllable. getSelling runs convert over every character of a
 * string and joins the results. The tables are static and read-only, and one shared instance comes
 * from getInstance, so callers need no setup or call order.
 */
package com.mimerel.dinggovern.sortlist;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into lower-case pinyin, used to search and sort community names.
 * A GB2312 level-1 character (codes 0xB0A1 to 0xD7F9, laid out in pinyin order) is looked up in
 * a table of the codes where each syllable starts. Other characters are kept as they are, with
 * ASCII letters lower-cased.
 */
public class CharacterParsert {

    /**
     * Looked up once when the class loads and reused by every convert call.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * These bounds give the code range the run tables cover. 0xB0A1 is 176*256+161 = 45217, equal
     * to the first entry of RUN_START, so every code in range has a run at or below it.
     */
    private static final int LEVEL1_FIRST = 0xB0A1;
    private static final int LEVEL1_LAST = 0xD7F9;

    /** GB2312 code (high byte * 256 + low byte) of the first character of each run. */
    private static final int[] RUN_START = {
            45217, 45219, 45232, 45241, 45244, 45253, 45271, 45279, 45294, 45306, 45310, 45473,
            45485, 45500, 45504, 45510, 45529, 45530, 45534, 45546, 45550, 45554, 45560, 45731,
            45748, 45749, 45750, 45751, 45752, 45761, 45762, 45773, 45780, 45785, 45790, 45795,
            45797, 45808, 45811, 45821, 45988, 45989, 45996, 46005, 46011, 46021, 46036, 46052,
            46057, 46069, 46247, 46248, 46255, 46261, 46266, 46273, 46275, 46287, 46293, 46294,
            46298, 46301, 46309, 46312, 46318, 46324, 46498, 46513, 46518, 46530, 46533, 46540,
            46552, 46553, 46559, 46575, 46584, 46753, 46762, 46763, 46773, 46781, 46795, 46801,
            46805, 46814, 46826, 46839, 46840, 47010, 47018, 47035, 47046, 47058, 47073, 47088,
            47089, 47090, 47276, 47277, 47297, 47299, 47305, 47316, 47325, 47335, 47346, 47347,
            47352, 47353, 47355, 47524, 47539, 47548, 47566, 47572, 47575, 47586, 47589, 47605,
            47608, 47614, 47777, 47784, 47803, 47806, 47815, 47825, 47826, 47833, 47835, 47839,
            47844, 47853, 47860, 48040, 48049, 48054, 48057, 48058, 48068, 48082, 48103, 48109,
            48119, 48334, 48351, 48375, 48376, 48553, 48566, 48576, 48577, 48594, 48613, 48614,
            48621, 48803, 48828, 48830, 48847, 48872, 48879, 48889, 49062, 49065, 49066, 49071,
            49077, 49084, 49088, 49096, 49097, 49103, 49107, 49109, 49113, 49117, 49124, 49129,
            49133, 49135, 49143, 49316, 49320, 49324, 49331, 49334, 49349, 49356, 49365, 49366,
            49367, 49378, 49381, 49577, 49578, 49592, 49603, 49611, 49612, 49616, 49621, 49633,
            49647, 49658, 49829, 49835, 49869, 49875, 49877, 49884, 49896, 49905, 49911, 50082,
            50088, 50100, 50101, 50117, 50120, 50128, 50142, 50151, 50159, 50161, 50167, 50173,
            50174, 50353, 50356, 50371, 50378, 50383, 50386, 50387, 50392, 50393, 50395, 50396,
            50397, 50408, 50415, 50417, 50419, 50426, 50427, 50595, 50599, 50603, 50607, 50608,
            50610, 50614, 50615, 50622, 50628, 50634, 50642, 50647, 50654, 50663, 50665, 50679,
            50858, 50862, 50866, 50868, 50873, 50882, 50890, 50891, 50898, 50899, 50906, 50942,
            51107, 51129, 51137, 51152, 51153, 51154, 51157, 51168, 51181, 51183, 51191, 51366,
            51377, 51385, 51387, 51391, 51396, 51399, 51401, 51411, 51413, 51414, 51424, 51427,
            51437, 51439, 51442, 51444, 51446, 51449, 51453, 51619, 51622, 51626, 51629, 51630,
            51631, 51640, 51642, 51658, 51666, 51677, 51689, 51705, 51878, 51890, 51891, 51925,
            51935, 52130, 52132, 52136, 52138, 52141, 52142, 52145, 52149, 52153, 52165, 52166,
            52169, 52177, 52181, 52193, 52196, 52207, 52210, 52218, 52389, 52398, 52416, 52429,
            52440, 52441, 52445, 52460, 52468, 52473, 52476, 52648, 52661, 52665, 52676, 52678,
            52684, 52687, 52696, 52697, 52698, 52705, 52707, 52724, 52734, 52929, 52939, 52942,
            52951, 52980, 53177, 53187, 53188, 53190, 53216, 53236, 53239, 53240, 53416, 53437,
            53447, 53462, 53469, 53478, 53491, 53492, 53497, 53669, 53675, 53689, 53705, 53738,
            53755, 53932, 53947, 54000, 54178, 54196, 54197, 54212, 54232, 54261, 54262, 54439,
            54459, 54463, 54464, 54469, 54481, 54484, 54491, 54495, 54498, 54512, 54516, 54517,
            54518, 54520, 54521, 54522, 54526, 54689, 54694, 54695, 54698, 54704, 54721, 54736,
            54746, 54756, 54772, 54945, 54946, 54949, 54992, 55003, 55017, 55205, 55206, 55207,
            55208, 55214, 55221, 55227, 55229, 55233, 55234, 55237, 55238, 55240, 55255, 55262,
            55266, 55274, 55276, 55280, 55282, 55285, 55286
    };

    /** Pinyin of every character in the run that starts at the same index of RUN_START. */
    private static final String[] RUN_SPELL = {
            "a", "ai", "an", "ang", "ao", "ba", "bai", "ban", "bang", "bao", "bo", "bao",
            "bei", "ben", "beng", "bi", "pi", "bi", "bian", "biao", "bie", "bin", "bing", "bo",
            "po", "bo", "bu", "bo", "bu", "ca", "cai", "can", "cang", "cao", "ce", "ceng",
            "cha", "chai", "chan", "chang", "zhang", "chang", "chao", "che", "chen", "cheng", "chi", "chong",
            "chou", "chu", "chuai", "chuan", "chuang", "chui", "chun", "chuo", "ci", "cong", "cou", "cu",
            "cuan", "cui", "cun", "cuo", "da", "dai", "dan", "dang", "dao", "de", "deng", "di",
            "de", "di", "dian", "diao", "die", "ding", "diu", "dong", "dou", "du", "duan", "dui",
            "dun", "duo", "e", "en", "er", "fa", "fan", "fang", "fei", "fen", "feng", "fu",
            "fou", "fu", "pu", "fu", "ga", "gai", "gan", "gang", "gao", "ge", "ha", "ge",
            "gei", "gen", "geng", "gong", "gou", "gu", "gua", "guai", "guan", "guang", "gui", "gun",
            "guo", "ha", "hai", "han", "hang", "hao", "he", "hao", "he", "hei", "hen", "heng",
            "hong", "hou", "hu", "hua", "huai", "huan", "hai", "huan", "huang", "hui", "hun", "huo",
            "ji", "jia", "jian", "kan", "jian", "jiang", "jiao", "jue", "jiao", "jie", "ji", "jie",
            "jin", "jing", "jiong", "jiu", "ju", "juan", "jue", "jun", "ka", "ge", "kai", "kan",
            "kang", "kao", "ke", "hai", "ke", "ken", "keng", "kong", "kou", "ku", "kua", "kuai",
            "kuan", "kuang", "kui", "kun", "kuo", "la", "lai", "lan", "lang", "lao", "lei", "le",
            "lei", "leng", "li", "lia", "lian", "liang", "liao", "le", "liao", "lie", "lin", "ling",
            "liu", "long", "lou", "lu", "luan", "lue", "lun", "luo", "ma", "mai", "man", "mang",
            "mao", "me", "mei", "men", "meng", "mi", "mian", "miao", "mie", "min", "ming", "miu",
            "mo", "mou", "mu", "na", "nai", "nan", "nang", "nao", "ne", "nei", "nen", "neng",
            "ni", "nian", "niang", "niao", "nie", "nin", "ning", "niu", "nong", "nu", "nuan", "nue",
            "nuo", "o", "ou", "pa", "pai", "pan", "pang", "pao", "pei", "pen", "peng", "pi",
            "pian", "piao", "pie", "pin", "ping", "po", "pou", "pu", "bu", "pu", "qi", "qia",
            "qian", "qiang", "qiao", "qie", "jia", "qie", "qin", "qing", "qiong", "qiu", "qu", "quan",
            "que", "qun", "ran", "rang", "rao", "re", "ren", "reng", "ri", "rong", "rou", "ru",
            "ruan", "rui", "run", "ruo", "sa", "sai", "san", "sang", "sao", "se", "sen", "seng",
            "sha", "shai", "shan", "shang", "shao", "she", "shen", "sheng", "shi", "shen", "shi", "shou",
            "shu", "shua", "shuai", "shuan", "shuang", "shei", "shui", "shun", "shuo", "si", "ci", "si",
            "song", "sou", "su", "suan", "sui", "sun", "suo", "ta", "tai", "tan", "tang", "tao",
            "te", "teng", "ti", "tian", "tiao", "tie", "ting", "tong", "tou", "tu", "tuan", "tui",
            "tun", "tuo", "ta", "tuo", "wa", "wai", "wan", "wang", "wei", "wen", "weng", "wo",
            "wu", "xi", "xia", "sha", "xia", "xian", "xiang", "xiao", "xue", "xiao", "xie", "xin",
            "xing", "xiong", "xiu", "xu", "chu", "xu", "xuan", "xue", "xun", "ya", "yan", "yang",
            "yao", "ye", "yi", "yin", "ying", "yo", "yong", "you", "yu", "xu", "yu", "yuan",
            "yue", "yao", "yue", "yun", "za", "zai", "zan", "zang", "zao", "ze", "zei", "zen",
            "zeng", "ceng", "zeng", "zha", "ya", "zha", "za", "zha", "zhai", "zhan", "zhang", "zhao",
            "zhe", "zhen", "zheng", "zhen", "zheng", "zhi", "zhong", "zhou", "zhu", "zhua", "zhao", "zhuai",
            "zhuan", "zhuang", "zhui", "zhun", "zhuo", "zuo", "zhuo", "zhe", "zhuo", "zi", "zong", "zou",
            "zu", "zuan", "zui", "zun", "zuo", "zha", "zuo"
    };

    /**
     * Created when the class loads. The class keeps no per-call state, so one instance serves all
     * callers.
     */
    private static CharacterParsert characterParser = new CharacterParsert();

    /**
     * Returns the same instance on every call. There is no lazy creation to guard.
     */
    public static CharacterParsert getInstance() {
        return characterParser;
    }

    /**
     * Pinyin of one character, or the character itself when it is not a GB2312 level-1 one.
     */
    public String convert(char c) {
        // ASCII is handled before any encoding. Letters are lower-cased, so 'Q' gives "q", and
        // digits and punctuation pass through unchanged.
        if (c < 0x80) {
            return String.valueOf(Character.toLowerCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // Only a two-byte result can be a level-1 code. Any other length returns the character
        // unchanged.
        if (bytes.length != 2) {
            return String.valueOf(c);
        }
        // Bytes are signed in Java, so each is masked to 0..255 first. For bytes 0xB0 and 0xA1 the
        // code is 176*256+161 = 45217; without the mask, 0xB0 would count as -80 and the code
        // would fall below the range.
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        // Codes outside the range are not covered by the run tables, so the character comes back
        // as itself.
        if (code < LEVEL1_FIRST || code > LEVEL1_LAST) {
            return String.valueOf(c);
        }
        // Binary search for the largest index whose run start is at or below code. It relies on
        // RUN_START being ascending and on RUN_SPELL having exactly as many entries. Example: for
        // code 45218, RUN_START[1] is 45219, which is above the code, so the search ends with low
        // 0.
        int low = 0;
        int high = RUN_START.length - 1;
        while (low < high) {
            // Rounding mid up is needed because a hit sets low = mid. With low 3 and high 4,
            // rounding down would give mid 3, and the loop would never end.
            int mid = (low + high + 1) >>> 1;
            if (RUN_START[mid] <= code) {
                low = mid;
            } else {
                // A run start above code cannot be the answer, so it and every later index are
                // dropped.
                high = mid - 1;
            }
        }
        // Codes past the last run start, up to 0xD7F9 (55289), fall into the final run, because
        // nothing bounds a run from above.
        return RUN_SPELL[low];
    }

    /**
     * Pinyin of the whole string, syllables run together, e.g. "ab" plus the pinyin of each
     * Chinese character. A null string gives "".
     */
    public String getSelling(String chs) {
        // Null is treated like an empty string, so callers sorting or filtering names get ""
        // instead of an exception.
        if (chs == null) {
            return "";
        }
        // One builder collects all syllables, avoiding a new String for each character of the
        // loop.
        StringBuilder buffer = new StringBuilder();
        // Each char is converted on its own and nothing separates the results, so "A1" becomes
        // "a1". Two Chinese characters give their syllables run together. Positions in the result
        // do not line up with positions in chs.
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(convert(chs.charAt(i)));
        }
        return buffer.toString();
    }
}
