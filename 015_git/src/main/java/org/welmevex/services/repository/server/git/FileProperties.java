/*
 * Keeps per-file key/value properties in memory, loads them from lines of the form name::key=value
 * key=value, and writes them back in the same form. The constructor parses the given lines once.
 * The getters and setters then work on the in-memory map, and save emits one line per file name.
 */
package org.welmevex.services.repository.server.git;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FileProperties {

	public static final String FILE_EXTENSION = ".mbproperties";
	/**
	 * Maps each file name to its own property map; entries are created on first use.
	 */
	private Map<String,Map<String,String>> fileProperties;
	
	public FileProperties(String[] properties) {
		readProperties(properties);
	}

	/**
	 * Lines for the same file name merge into one map, and a repeated key keeps its last value;
	 * null or empty lines are skipped.
	 */
	private void readProperties(String[] properties) {
	    fileProperties = new HashMap<String,Map<String,String>>();
	    	    
		for( String property : properties  ) {
			if ( property != null && !"".equals(property) ) {
				String[] chunks = property.split("::");
				String fileName = chunks[0];
				
				if ( !fileProperties.containsKey(fileName) ) {
					fileProperties.put(fileName, new HashMap<String,String>());
				}
				
				// A value with whitespace inside cannot round-trip, since whitespace separates the
				// pairs here.
				String[] propertiesDataSplitted = chunks[1].split("\\s+");
				
				for ( String propertyDataString : propertiesDataSplitted ) {
					// The limit of 2 keeps any later '=' in the value, so "k=a=b" stores k as
					// "a=b".
					String[] propertyData = propertyDataString.split("=", 2);
					fileProperties.get(fileName).put(propertyData[0], propertyData[1]);
				}
			}
		}	
	}
	
	/**
	 * Returns null both when the file is unknown and when it lacks the property.
	 */
	public String getFileProperty(String fileName, String propertyName) {
		if ( fileProperties.containsKey(fileName) && fileProperties.get(fileName).containsKey(propertyName) ) {
			return fileProperties.get(fileName).get(propertyName);
		}
		
		return null;
	}
	
	public void setFileProperty(String fileName, String propertyName, String propertyValue) {
		if ( !fileProperties.containsKey(fileName) ) {
			fileProperties.put(fileName, new HashMap<String,String>());
		}
		
		fileProperties.get(fileName).put(propertyName, propertyValue);		
	}
	
	 /**
	  * Pairs are joined by single spaces, so a file with keys a and b writes "f::a=1 b=2". Key
	  * order follows HashMap iteration and is not stable.
	  */
	 public void save(OutputStream outStream) throws IOException {
		 BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outStream));
		 
		 for ( String fileName : fileProperties.keySet() ) {
			 StringBuilder sb = new StringBuilder();
			 sb.append(fileName).append("::");
			 
			 int i = 0;
			 Set<String> propertyKeySet = fileProperties.get(fileName).keySet();
			 for ( String propertyName : propertyKeySet ) {
				 sb.append(propertyName).append("=").append(fileProperties.get(fileName).get(propertyName));
				 // A space is added only between pairs: with three keys, i = 0 and 1 get one and i
				 // = 2 does not.
				 if ( i < propertyKeySet.size()-1 ) {
					 sb.append(" ");
				 }
				 i++;
			 }
			 
			 bw.write(sb.toString());
			 bw.newLine();
		 }
		 
		 // Closing the writer also closes the caller's stream.
		 bw.close();
	 }
	
}
