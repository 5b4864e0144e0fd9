/*
 * Checks that the descriptor types bind with JAXB and survive a write and read. The cases are a
 * directory entry with enum, size, date and property, a log-entry subclass read back through its
 * base type, and a file entry whose binary content is restored.
 */
package org.welmevex.dosgi.repository.descriptor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DescriptorBindingTest {

	@SuppressWarnings("unchecked")
	private static <T> T roundTrip(JAXBContext ctx, Class<T> type, T value) throws Exception {
		StringWriter out = new StringWriter();
		// The types carry XmlType but no XmlRootElement, so the value is wrapped in a JAXBElement
		// named e for marshalling. Unmarshalling with the declared type unwraps it again.
		ctx.createMarshaller().marshal(new JAXBElement<T>(new QName("e"), type, value), out);
		return ctx.createUnmarshaller().unmarshal(new StreamSource(new StringReader(out.toString())), type).getValue();
	}

	@Test
	void typesBindAndRoundTrip(@TempDir Path dir) throws Exception {
		// Only these classes are listed. The extended log entry, the enum and Property are reached
		// through XmlSeeAlso and field types.
		JAXBContext ctx = JAXBContext.newInstance(Session.class, RepositoryDirEntry.class, RepositoryLogEntry.class,
				ServiceStatus.class, DependenciesInfo.class, PathFileContentMapEntry.class);
		RepositoryDirEntry entry = new RepositoryDirEntry();
		entry.setUri("http://a/b.xmi");
		entry.setKind(RepositoryNodeKind.MODEL);
		entry.setSize(42L);
		entry.setChangeDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-05-01T10:00:00Z"));
		Property p = new Property();
		p.setKey("k");
		p.setValue("v");
		entry.getProperties().add(p);
		RepositoryDirEntry back = roundTrip(ctx, RepositoryDirEntry.class, entry);
		assertEquals(RepositoryNodeKind.MODEL, back.getKind());
		assertEquals(42L, back.getSize());
		assertEquals(entry.getChangeDate(), back.getChangeDate());
		assertEquals("v", back.getProperties().get(0).getValue());

		ExtendedRepositoryLogEntry log = new ExtendedRepositoryLogEntry();
		log.setRevision("b");
		log.setPreviousRevision("a");
		// Marshalled as the base type, so JAXB must record the subclass type in the XML for the
		// cast below to succeed.
		RepositoryLogEntry logBack = roundTrip(ctx, RepositoryLogEntry.class, log);
		assertEquals("a", ((ExtendedRepositoryLogEntry) logBack).getPreviousRevision());

		PathFileContentMapEntry file = new PathFileContentMapEntry();
		file.setPath("/x");
		// The content is read from this file when the entry is marshalled, so the file has to
		// exist before roundTrip.
		Path f = Files.writeString(dir.resolve("f"), "abc");
		file.setFileContent(new DataHandler(new FileDataSource(f.toFile())));
		PathFileContentMapEntry fileBack = roundTrip(ctx, PathFileContentMapEntry.class, file);
		assertEquals("abc", new String(fileBack.getFileContent().getInputStream().readAllBytes()));
	}
}
