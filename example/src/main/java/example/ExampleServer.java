// The example server: plays the dedicated server that Forge would run, with the stand-in host of stubs/. It loads
// every mod on its classpath, loads the chunks within 4 of spawn, ticks 20 times a second and runs each line typed
// on standard input as a command from the console; end of input stops it.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;

public class ExampleServer {
	public static void main(String[] args) throws InterruptedException {
		MinecraftServer server = new MinecraftServer();
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				server.level.getChunk(x, z);
		CommandSourceStack console = new CommandSourceStack(server.level, new Vec3(0, 64, 0), 4, message -> System.out.println(message.getString()));
		BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(Optional.of(line));
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add(Optional.empty());
		});
		reader.setDaemon(true);
		reader.start();
		System.out.println("Server started; type a command, end of input stops it");
		while (true) {
			server.level.tick();
			for (Optional<String> line; (line = lines.poll()) != null;) {
				if (line.isEmpty())
					return;
				if (!line.get().isBlank())
					server.commands.performPrefixedCommand(console, line.get());
			}
			Thread.sleep(50);
		}
	}
}
