// Stands in for the app's REST backend (accounts, features and passes, billing, paired devices, app updates), state in memory.
const { randomBytes, randomInt, randomUUID } = require('node:crypto');
const data = require('./data.json');
const devices = require('./devices');

const agents = new Map(); // email -> agent
const tokens = new Map(); // token -> email
const payments = []; // { email, featurePassId }, recorded by a test
const coupons = new Map(); // code -> { featureCode, name, durationHours, redeemed }
const update = { ...data.update, content: null };

class HttpError extends Error {
  constructor(status, message) {
    super(message);
    this.status = status;
  }
}

const agentView = (a) => ({ id: a.id, firstName: a.firstName, lastName: a.lastName, email: a.email, phoneNumber: a.phoneNumber });

function newOtp(agent, purpose) {
  agent.otp = String(randomInt(0, 1000000)).padStart(6, '0');
  console.log(`[otp] ${purpose} code for ${agent.email}: ${agent.otp}`);
}

function findAgent(email) {
  const agent = agents.get(email);
  if (!agent) throw new HttpError(404, 'No account with this email');
  return agent;
}

function checkOtp(agent, otp) {
  if (!agent.otp || agent.otp !== otp) throw new HttpError(400, 'Invalid verification code');
  agent.otp = null;
}

function agentForToken(token) {
  const email = tokens.get(token);
  return email ? agents.get(email) : undefined;
}

function authenticated(req) {
  const header = req.headers.authorization || '';
  const agent = agentForToken(header.replace(/^Bearer /, ''));
  if (!agent) throw new HttpError(401, 'Not signed in');
  return agent;
}

function createApi({ onAppConnected }) {
  const routes = [
    ['GET', /^\/api\/features\/([^/]+)$/, (req, [code]) => {
      const feature = data.features.find((f) => f.code === code);
      if (!feature) throw new HttpError(404, 'Feature not found');
      return feature;
    }],
    ['GET', /^\/api\/features\/([^/]+)\/passes$/, (req, [featureId]) =>
      data.passes.filter((p) => p.featureId === featureId)],
    ['POST', /^\/api\/subscriptions$/, (req, params, body) => {
      const agent = authenticated(req);
      const pass = data.passes.find((p) => p._id === body.featurePassId);
      if (!pass) throw new HttpError(404, 'Pass not found');
      const index = payments.findIndex((p) => p.email === agent.email && p.featurePassId === pass._id);
      if (index < 0) throw new HttpError(402, `No payment received for the ${pass.name} pass`);
      payments.splice(index, 1);
      const now = Date.now();
      return { newLimit: Math.max(body.currentLimit || 0, now) + pass.durationHours * 3600 * 1000, serverTime: now };
    }],
    ['POST', /^\/api\/coupons\/redeem$/, (req, params, body) => {
      authenticated(req);
      const coupon = coupons.get(body.couponCode);
      if (!coupon) throw new HttpError(404, 'Unknown coupon');
      if (coupon.redeemed) throw new HttpError(400, 'Coupon already redeemed');
      if (coupon.featureCode !== body.featureCode) throw new HttpError(400, 'Coupon is not valid for this feature');
      coupon.redeemed = true;
      return { name: coupon.name, durationHours: coupon.durationHours };
    }],
    ['GET', /^\/api\/app\/update$/, () => ({
      versionCode: update.versionCode, versionName: update.versionName, isMandatory: update.isMandatory,
      downloadUrl: '/downloads/update.apk',
    })],
    ['GET', /^\/api\/admin\/numbers$/, (req) => {
      authenticated(req);
      return data.adminNumbers;
    }],
    ['POST', /^\/api\/auth\/register$/, (req, params, body) => {
      const existing = agents.get(body.email);
      if (existing && existing.pin) throw new HttpError(409, 'Email already registered');
      const agent = { id: randomUUID(), connectId: randomUUID(), firstName: body.firstName, lastName: body.lastName,
        email: body.email, phoneNumber: body.phoneNumber, verified: false, pin: null };
      agents.set(agent.email, agent);
      newOtp(agent, 'registration');
    }],
    ['POST', /^\/api\/auth\/verify-otp$/, (req, params, body) => {
      const agent = findAgent(body.email);
      checkOtp(agent, body.otp);
      agent.verified = true;
    }],
    ['POST', /^\/api\/auth\/set-pin$/, (req, params, body) => {
      const agent = findAgent(body.email);
      if (!agent.verified) throw new HttpError(403, 'Verify your email first');
      agent.pin = body.pin;
    }],
    ['POST', /^\/api\/auth\/login$/, (req, params, body) => {
      const agent = agents.get(body.email);
      if (!agent || !agent.pin || agent.pin !== body.pin) throw new HttpError(401, 'Invalid email or PIN');
      const token = randomBytes(24).toString('hex');
      tokens.set(token, agent.email);
      return { agent: agentView(agent), token, connectId: agent.connectId };
    }],
    ['POST', /^\/api\/auth\/forgot-pin$/, (req, params, body) => newOtp(findAgent(body.email), 'PIN reset')],
    ['POST', /^\/api\/auth\/reset-pin$/, (req, params, body) => {
      const agent = findAgent(body.email);
      checkOtp(agent, body.otp);
      agent.pin = body.pin;
    }],
    ['PUT', /^\/api\/agents\/([^/]+)$/, (req, [id], body) => {
      const agent = authenticated(req);
      if (agent.id !== id) throw new HttpError(403, 'Not your account');
      Object.assign(agent, { firstName: body.firstName, lastName: body.lastName, phoneNumber: body.phoneNumber });
      return agentView(agent);
    }],
    ['POST', /^\/api\/apps\/connect$/, (req, params, body) => {
      const agent = authenticated(req);
      if (!body.connectId) throw new HttpError(400, 'connectId is required');
      const device = devices.pair(body.connectId, agent.connectId);
      onAppConnected(agent.connectId, device.connectId);
      return { connectId: device.connectId, appName: device.appName, isOnline: true };
    }],
    // Billing and release calls made by tests only: the app never calls these.
    ['POST', /^\/test\/payments$/, (req, params, body) => {
      payments.push({ email: body.email, featurePassId: body.featurePassId });
    }],
    ['POST', /^\/test\/coupons$/, (req, params, body) => {
      coupons.set(body.code, { featureCode: body.featureCode, name: body.name, durationHours: body.durationHours, redeemed: false });
    }],
    ['POST', /^\/test\/update$/, (req, params, body) => {
      Object.assign(update, { versionCode: body.versionCode, versionName: body.versionName,
        isMandatory: Boolean(body.isMandatory), content: body.content || null });
    }],
  ];

  function send(res, status, payload) {
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(payload));
  }

  function handle(req, res) {
    const url = new URL(req.url, 'http://stub');
    if (req.method === 'GET' && url.pathname === '/downloads/update.apk') {
      if (!update.content) return send(res, 404, { message: 'No update file published' });
      res.writeHead(200, { 'Content-Type': 'application/vnd.android.package-archive' });
      return res.end(Buffer.from(update.content));
    }
    let raw = '';
    req.on('data', (chunk) => { raw += chunk; });
    req.on('end', () => {
      for (const [method, pattern, route] of routes) {
        const match = req.method === method && url.pathname.match(pattern);
        if (!match) continue;
        try {
          const result = route(req, match.slice(1).map(decodeURIComponent), raw ? JSON.parse(raw) : {});
          return send(res, 200, { data: result === undefined ? null : result, message: 'OK' });
        } catch (e) {
          console.log(`[api] ${req.method} ${url.pathname}: ${e.message}`);
          return send(res, e.status || 400, { message: e.message });
        }
      }
      send(res, 404, { message: `No route ${req.method} ${url.pathname}` });
    });
  }

  return { handle, agentForToken };
}

module.exports = { createApi };
