package com.baidu.ocr.sdk.model;

import java.util.List;

/**
 * Stand-in for the OCR SDK's recognition result: it holds the recognised words and the raw JSON
 * the service answered; it recognises nothing itself.
 */
public class GeneralResult {
    private final List<Word> wordList;
    private final String jsonRes;

    public GeneralResult(List<Word> wordList, String jsonRes) {
        this.wordList = wordList;
        this.jsonRes = jsonRes;
    }

    public List<Word> getWordList() {
        return wordList;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    /** One recognised line. */
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
