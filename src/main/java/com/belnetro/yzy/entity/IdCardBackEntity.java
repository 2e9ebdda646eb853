/*
 * Holds the recognition result for the back of an ID card: image_status plus a WordsResultBean
 * whose three fields each wrap one recognized text value in a words string. With Gson's default
 * naming, JSON keys are matched to field names, so the Chinese field names must keep their exact
 * spelling; the escaped nested class names serve only as types. Reading a value takes two steps
 * that can each yield null, getWords_result() and then the field's getter, before getWords().
 */
package com.belnetro.yzy.entity;

/**
 * The OCR result of an ID card's back (Gson-parsed from the recognition JSON): each words_result
 * entry is keyed by its Chinese field name.
 */
public class IdCardBackEntity {

    private String image_status;
    private WordsResultBean words_result;

    public String getImage_status() {
        return image_status;
    }

    public void setImage_status(String image_status) {
        this.image_status = image_status;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public static class WordsResultBean {

        /**
         * Each of these is null when not set, for example when the parsed JSON omits that key, so
         * check it before calling getWords.
         */
        private u7b7eu53d1u65e5u671fBean 签发日期;
        private u5931u6548u65e5u671fBean 失效日期;
        private u7b7eu53d1u673au5173Bean 签发机关;

        public u7b7eu53d1u65e5u671fBean get签发日期() {
            return 签发日期;
        }

        public void set签发日期(u7b7eu53d1u65e5u671fBean 签发日期) {
            this.签发日期 = 签发日期;
        }

        public u5931u6548u65e5u671fBean get失效日期() {
            return 失效日期;
        }

        public void set失效日期(u5931u6548u65e5u671fBean 失效日期) {
            this.失效日期 = 失效日期;
        }

        public u7b7eu53d1u673au5173Bean get签发机关() {
            return 签发机关;
        }

        public void set签发机关(u7b7eu53d1u673au5173Bean 签发机关) {
            this.签发机关 = 签发机关;
        }

        /**
         * The three nested beans are identical apart from their names. Each holds only a words
         * string, which stays null if absent.
         */
        public static class u7b7eu53d1u65e5u671fBean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u5931u6548u65e5u671fBean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u7b7eu53d1u673au5173Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
