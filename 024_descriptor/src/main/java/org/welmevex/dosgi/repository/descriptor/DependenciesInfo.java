package org.welmevex.dosgi.repository.descriptor;

import javax.xml.bind.annotation.XmlType;

/**
 * The models a resource depends on.
 */
@XmlType(name = "dependenciesInfo")
public class DependenciesInfo {

}
