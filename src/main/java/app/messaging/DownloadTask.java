package app.messaging;

/** A download whose end an EventCallback hears of. */
public interface DownloadTask {
}
