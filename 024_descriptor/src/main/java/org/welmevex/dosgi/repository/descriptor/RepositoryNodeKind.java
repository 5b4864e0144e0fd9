package org.welmevex.dosgi.repository.descriptor;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of a repository entry.
 */
@XmlType(name = "repositoryNodeKind")
@XmlEnum
public enum RepositoryNodeKind {

	/**
	 * The constant names are the XML values, so renaming one changes the wire format.
	 */
	DIR,
	FILE,
	MODEL;

}
