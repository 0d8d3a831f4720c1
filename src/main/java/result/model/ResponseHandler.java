/*
 * Callback interface whose single method receives a ResultModel.
 */
package result.model;

public interface ResponseHandler {
    public void handle(ResultModel result);
}
