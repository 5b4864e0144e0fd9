/*
 * Pairs a repository path with file content held as a DataHandler. JAXB reads and writes both
 * fields directly, path first.
 */
package org.welmevex.dosgi.repository.descriptor;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlType;

/**
 * A repository path with the content of the file to store there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pathFileContentMapEntry", propOrder = { "path", "fileContent" })
public class PathFileContentMapEntry {

	protected String path;
	// The octet-stream MIME type makes JAXB treat the content as binary, which the binding test
	// reads back byte for byte.
	@XmlMimeType("application/octet-stream")
	protected DataHandler fileContent;

	public String getPath() {
		return path;
	}

	public void setPath(String value) {
		this.path = value;
	}

	public DataHandler getFileContent() {
		return fileContent;
	}

	public void setFileContent(DataHandler value) {
		this.fileContent = value;
	}

}
