package mx.com.ixdaro.lib.resources;

import org.apache.commons.configuration.CombinedConfiguration;

/**
 * Stand-in for the maker's ApplicationProperties: many named configurations read as one. The work
 * is done by commons-configuration's CombinedConfiguration (getString gives null for an absent key,
 * getInt throws for one).
 */
public class ApplicationProperties extends CombinedConfiguration {
}
