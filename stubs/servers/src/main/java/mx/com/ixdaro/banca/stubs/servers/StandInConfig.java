package mx.com.ixdaro.banca.stubs.servers;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.ws.config.annotation.EnableWs;

/**
 * Spring-WS configuration of the stand-in services: the endpoints of this package.
 */
@EnableWs
@Configuration
@ComponentScan
public class StandInConfig {
}
