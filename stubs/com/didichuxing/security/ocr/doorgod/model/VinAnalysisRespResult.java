// Stand-in for the outside OCR check SDK's result (com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult): the data
// part of a check answer, read with Gson.
package com.didichuxing.security.ocr.doorgod.model;

public class VinAnalysisRespResult {
}
