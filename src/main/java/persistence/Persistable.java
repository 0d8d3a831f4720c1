/*
 * Implementers must read fields in the same order and types that writeTo wrote them, because data
 * streams carry no field names.
 */
package persistence;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** An object that reads and writes its fields from and to a data stream. */
public interface Persistable {
    void readFrom(DataInputStream in) throws Exception;

    void writeTo(DataOutputStream out) throws Exception;
}
