package mx.com.ixdaro.lib.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's FileUtils.
 */
public class FileUtils {

	/**
	 * Reads the whole stream; closes it when close is true.
	 */
	public static byte[] readFileContent(InputStream in, boolean close) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int read; (read = in.read(buffer)) != -1;) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			if (close) {
				in.close();
			}
		}
	}
}
