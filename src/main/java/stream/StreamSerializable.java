package stream;

import persistence.Persistable;

/** A route object that reads and writes its fields from and to a data stream. */
public interface StreamSerializable extends Persistable {
}
