// Starts the stand-ins for the app's outside servers: the REST backend and the Socket.IO relay, on one port.
const http = require('node:http');
const { createApi } = require('./api');
const { attachRelay } = require('./relay');

let relay;
const api = createApi({ onAppConnected: (agentConnectId, connectId) => relay.appConnected(agentConnectId, connectId) });
const server = http.createServer(api.handle);
relay = attachRelay(server, api.agentForToken);

const port = Number(process.env.PORT || 3000);
server.listen(port, () => console.log(`Stand-ins listening on http://localhost:${port}`));
