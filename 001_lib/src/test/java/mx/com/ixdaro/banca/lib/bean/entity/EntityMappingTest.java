/*
 * Round-trips the mail and template entities through Hibernate on an in-memory H2 database running
 * in SQL Server mode. The schema is generated from the annotated classes. One session saves a
 * linked graph of entities in a transaction. A second, fresh session loads them back and checks
 * the scalars, the associations, the byte content and the join-table list.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;

public class EntityMappingTest {

	@Test
	public void entitiesPersistAndLoad() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the first session closes, so
		// the second session reads the same rows. create-drop builds the tables from the listed
		// classes and drops them when the factory closes.
		SessionFactory sessionFactory = new Configuration()
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:correo;MODE=MSSQLServer;DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.dialect", "org.hibernate.dialect.SQLServer2012Dialect")
				.setProperty("hibernate.hbm2ddl.auto", "create-drop")
				.addAnnotatedClass(Correo.class).addAnnotatedClass(EstadoCorreo.class).addAnnotatedClass(CorreoAdjunto.class)
				.addAnnotatedClass(CorreoUsuario.class).addAnnotatedClass(Plantilla.class).addAnnotatedClass(SubTipoPlantilla.class)
				.addAnnotatedClass(TipoPlantilla.class).addAnnotatedClass(Parametro.class)
				.buildSessionFactory();

		Session session = sessionFactory.openSession();
		session.beginTransaction();
		// Each referenced row is saved before the row that points to it: the estado before the
		// mail, the type before the subtype, and the subtype and the parameter before the
		// plantilla.
		EstadoCorreo estado = new EstadoCorreo();
		session.save(estado);
		Correo correo = new Correo();
		correo.setSubject("Aviso");
		correo.setEmailFrom("banca@correo.example");
		correo.setEmailTo("ana@correo.example");
		correo.setBody("Cuerpo del aviso");
		correo.setEstadoCorreo(estado);
		correo.setIntentos(2);
		// Only the first Auditoria argument is checked later, as the value read back through
		// getUsuarioCreacion.
		correo.setAuditoria(new Auditoria(7L, new Date(), null, null));
		session.save(correo);
		CorreoUsuario correoUsuario = new CorreoUsuario();
		correoUsuario.setIdUsuario(7L);
		// Identity keys are assigned on save, so the mail's id is already set here and
		// CorreoUsuario can link to it by plain id.
		correoUsuario.setIdCorreo(correo.getIdCorreo());
		session.save(correoUsuario);
		TipoPlantilla tipo = new TipoPlantilla();
		session.save(tipo);
		SubTipoPlantilla subTipo = new SubTipoPlantilla();
		subTipo.setTipoPlantilla(tipo);
		session.save(subTipo);
		Parametro parametro = new Parametro();
		session.save(parametro);
		Plantilla plantilla = new Plantilla();
		plantilla.setSubTipoPlantilla(subTipo);
		plantilla.setPlantilla("<p>${nombre}</p>".getBytes());
		plantilla.setParametroList(Arrays.asList(parametro));
		session.save(plantilla);
		session.getTransaction().commit();
		session.close();

		// A new session starts with an empty first-level cache, so each get below reads from the
		// database instead of returning the instance saved earlier.
		session = sessionFactory.openSession();
		Correo loaded = session.get(Correo.class, correo.getIdCorreo());
		assertEquals("Aviso", loaded.getSubject());
		assertEquals(2, loaded.getIntentos());
		assertEquals(estado.getIdEstadoCorreo(), loaded.getEstadoCorreo().getIdEstadoCorreo());
		assertEquals(Long.valueOf(7L), loaded.getAuditoria().getUsuarioCreacion());
		// No attachment was saved, so the mapped list must load as an empty list; a null list
		// would fail here with an exception.
		assertEquals(0, loaded.getCorreoAdjuntoList().size());
		assertEquals(correo.getIdCorreo(), session.get(CorreoUsuario.class, correoUsuario.getIdCorreoUsuario()).getIdCorreo());
		Plantilla loadedPlantilla = session.get(Plantilla.class, plantilla.getIdPlantilla());
		assertArrayEquals("<p>${nombre}</p>".getBytes(), loadedPlantilla.getPlantilla());
		assertEquals(tipo.getIdTipoPlantilla(), loadedPlantilla.getSubTipoPlantilla().getTipoPlantilla().getIdTipoPlantilla());
		// Confirms that the link written from the one-element Arrays.asList list loads back with
		// the same parameter id.
		assertEquals(parametro.getIdParametro(), loadedPlantilla.getParametroList().get(0).getIdParametro());
		session.close();
		sessionFactory.close();
	}
}
