// Stand-in for Agora RTM's ErrorInfo: the code and description of a failed call.
package io.agora.rtm;

/**
 * Only toString exposes the code and text here; the SDK's ErrorInfo also has getErrorCode and
 * getErrorDescription.
 */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorDescription:" + errorDescription;
    }
}
