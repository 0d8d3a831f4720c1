// Stand-in for the outside OCR check SDK's result (com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult): the data
// part of a check answer, read with Gson.
package com.didichuxing.security.ocr.doorgod.model;

public class X1RuleCheckRespResult {
}
