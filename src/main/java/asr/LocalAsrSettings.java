/*
 * Groups fixed string names with one integer, SAMPLE_RATE, set to 32000.
 */
package asr;

public interface LocalAsrSettings {

    String DNN_VAD = "DDLocalDnnVAD";
    String ALG = "DDLocalALG";
    String WAKE = "DDLocalWAKE";
    String COMPRESSION = "DDLocalCompression";
    int SAMPLE_RATE = 32000;

    String LIB_CPP_SHARED = "c++_shared";
    String OFFLINE_ASR = "DDLocalOfflineAsr";

}
