package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of comma-separated, double-quoted fields, one row per line. Each row is flushed as
 * it is written, so the file holds every row even if the writer is never closed.
 */
public class CSVWriter {
    Writer writer;

    public CSVWriter(Writer writer) {
        this.writer = writer;
    }

    /**
     * Header of the contacts export, whose rows are name and number.
     */
    public void writeColumnNames() throws IOException {
        writeNext(new String[]{"Name", "Phone Number"});
    }

    /**
     * A quote inside a field is doubled. For example, {a, b"c} is written as "a","b""c".
     */
    public void writeNext(String[] row) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(',');
            }
            line.append('"').append(String.valueOf(row[i]).replace("\"", "\"\"")).append('"');
        }
        line.append('\n');
        writer.write(line.toString());
        writer.flush();
    }

    public void close() throws IOException {
        writer.flush();
        writer.close();
    }
}
