/*
 * Holds the recognition result for the front of an ID card: image_status plus a WordsResultBean
 * with six recognized fields, each wrapped in its own bean that carries only a words string. With
 * Gson's default naming, the JSON keys are matched to these field names, so the Chinese
 * identifiers must keep their exact spelling, while the escaped nested class names serve only as
 * types. A caller reads a value in three steps, getWords_result(), the field getter, then
 * getWords(), and each step can yield null.
 */
package com.belnetro.yzy.entity;

/**
 * The OCR result of an ID card's front (Gson-parsed from the recognition JSON): each words_result
 * entry is keyed by its Chinese field name.
 */
public class IdCardFrontEntity {

    /**
     * Kept as a string, so callers compare the status as text rather than as a number.
     */
    private String image_status;
    /**
     * Null if the parsed result has no words_result, in which case none of the card's fields can
     * be read.
     */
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
         * Each field stays null when its key is missing from the parsed result, so a partly
         * recognized card gives some null fields next to filled ones.
         */
        private u59d3u540dBean 姓名;
        private u6c11u65cfBean 民族;
        private u4f4fu5740Bean 住址;
        private u516cu6c11u8eabu4efdu53f7u7801Bean 公民身份号码;
        private u51fau751fBean 出生;
        private u6027u522bBean 性别;

        public u59d3u540dBean get姓名() {
            return 姓名;
        }

        public void set姓名(u59d3u540dBean 姓名) {
            this.姓名 = 姓名;
        }

        public u6c11u65cfBean get民族() {
            return 民族;
        }

        public void set民族(u6c11u65cfBean 民族) {
            this.民族 = 民族;
        }

        public u4f4fu5740Bean get住址() {
            return 住址;
        }

        public void set住址(u4f4fu5740Bean 住址) {
            this.住址 = 住址;
        }

        public u516cu6c11u8eabu4efdu53f7u7801Bean get公民身份号码() {
            return 公民身份号码;
        }

        public void set公民身份号码(u516cu6c11u8eabu4efdu53f7u7801Bean 公民身份号码) {
            this.公民身份号码 = 公民身份号码;
        }

        public u51fau751fBean get出生() {
            return 出生;
        }

        public void set出生(u51fau751fBean 出生) {
            this.出生 = 出生;
        }

        public u6027u522bBean get性别() {
            return 性别;
        }

        public void set性别(u6027u522bBean 性别) {
            this.性别 = 性别;
        }

        /**
         * The six nested beans share one shape, a single words string, and differ only in name, so
         * changing one does not change the others.
         */
        public static class u59d3u540dBean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u6c11u65cfBean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u4f4fu5740Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u516cu6c11u8eabu4efdu53f7u7801Bean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u51fau751fBean {

            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class u6027u522bBean {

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
